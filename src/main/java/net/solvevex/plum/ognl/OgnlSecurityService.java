/*
 * Two-step contract: match picks a rule for a name path, and isAllowed vets each value met along
 * it.
 */
package net.solvevex.plum.ognl;

public interface OgnlSecurityService {
	OgnlRule match(String[] names);
	boolean isAllowed(OgnlRule rule, String[] names, int depth, Object value);

}
