/*
 * Root object for name-path lookups that gates every path through an OgnlSecurityService. find
 * first asks the service for a rule matching the whole path and throws ForbiddenException when
 * none does. It then hands the path to NodeNavigationUtils.find, starting from this object, with a
 * listener that checks each value reached against the rule at its depth and throws
 * ForbiddenException on the first rejected one. init or the setter must supply the security
 * service before find runs, since find uses it directly.
 */
package net.solvevex.plum.ognl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.solvevex.common.nodelocator.ForbiddenException;
import net.solvevex.common.nodelocator.NavigateListener;
import net.solvevex.common.nodelocator.NodeNavigationUtils;
import net.solvevex.plum.repository.biz.interafce.Repository;

import org.apache.log4j.Logger;

public class OgnlRoot {
	private static Logger logger = Logger.getLogger(OgnlRoot.class);
	
	private Repository repository;
	private OgnlSecurityService ognlSecurityServcice;
	private Set<String> basePackages = new HashSet<String>();
	
	public void init(Repository repository
			,OgnlSecurityService ognlSecurityServcice){
		
		this.repository = repository;
		this.ognlSecurityServcice = ognlSecurityServcice;
	}
	
	protected void scanOgnlHelpers() {
		
	}
	

	public Repository getRepository() {
		return repository;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public OgnlSecurityService getOgnlSecurityServcice() {
		return ognlSecurityServcice;
	}

	public void setOgnlSecurityServcice(OgnlSecurityService ognlSecurityServcice) {
		this.ognlSecurityServcice = ognlSecurityServcice;
	}

    public Object find(String[] names){
		// Kept final because the listener below reads it for each value it receives.
		final OgnlRule rule = ognlSecurityServcice.match(names);
		if (rule == null) {
			String s = String.format("name not allowed: %s", Arrays.toString(names));
			logger.warn(s);
			throw new ForbiddenException();
		}
		// Navigation starts from this root; the listener receives each value with its position in
		// names.
		return NodeNavigationUtils.find(this, names, new NavigateListener() {
			@Override
			public void onGetValue(String[] names, int depth, Object value) {
				if (!ognlSecurityServcice.isAllowed(rule, names, depth, value)) {
					// The value may be null here, and the message then reports the class as null.
					String s = String.format("type not allowed, name: %s, actual class:%s"
							, names[depth], value == null ? null : value.getClass().getName());
					logger.warn(s);
					throw new ForbiddenException();
				}
			}
		});
    	
    }
	
	
	


}
