/*
 * Shared role check for implementations: the required roles either name one special role, judged
 * by SpecialRole, or list ordinary roles of which any one granted is enough.
 */
package net.solvevex.plum.security;

import java.util.Set;

public abstract class AbstractSecurityService implements SecurityService {

	protected boolean isAllowed(Set<String> grantedRoles, String[] requiredRoles) {
		
		SpecialRole specialRole = null;
		for (String requiredRole : requiredRoles) {
			if (SpecialRole.contains(requiredRole)) {
				// Matching is case-insensitive, so "any" selects ANY.
				specialRole = SpecialRole.valueOf(requiredRole.toUpperCase());
				break;
			}
		}
		
		// A special role must stand alone: {"any","admin"} throws.
		if (specialRole != null && requiredRoles.length > 1) {
			throw new RuntimeException("only one role is allowed to set if contains special role");
		}
		
		if (specialRole != null) {
			return specialRole.isAllowed(grantedRoles);
		}
		
		for (String requiredRole : requiredRoles) {
			if (grantedRoles.contains(requiredRole)) {
				return true;
			}
		}
		// An empty list of required roles ends here with false.
		return false;
	}
	

}
