/*
 * Contract for checking a user's password and whether the user holds required roles.
 */
package net.solvevex.plum.security;

public interface SecurityService {
	boolean checkPassword(String username, String password);
	public boolean isAllowed(String username, String[] requiredRoles);
}
