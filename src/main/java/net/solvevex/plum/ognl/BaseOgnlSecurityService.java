/*
 * Rule-based security check: the rules set is scanned for the first rule whose pattern matches a
 * name path. A value reached at a given depth passes only if it is an instance of the rule's type
 * at that same index.
 */
package net.solvevex.plum.ognl;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class BaseOgnlSecurityService implements OgnlSecurityService {
	private static Logger logger = Logger.getLogger(BaseOgnlSecurityService.class);



	/**
	 * Subclasses fill this set; its iteration order is unspecified, so when several rules match,
	 * which one match returns is not defined.
	 */
	protected Set<OgnlRule> rules = new HashSet<OgnlRule>();
	
	@Override
	public OgnlRule match(String[] names) {
		for (OgnlRule rule : this.rules) {
			if (rule.isMatch(names)) {
				return rule;
			}
		}
		return null;
	}

	@Override
	public boolean isAllowed(OgnlRule rule, String[] names, int depth, Object value) {
		Class[] types = rule.getTypes();
		// The rule needs a type for every depth the navigation reaches.
		return checkType(value, types[depth]);
	}
	
	protected boolean checkType(Object value, Class clazz){

		try {
			// A null value throws inside this check, and the catch turns that into false.
			if (!clazz.isAssignableFrom(value.getClass())) {
				return false;
			}
			return true;

		} catch (Exception e) {
			return false;
		}		
	}
	

}
