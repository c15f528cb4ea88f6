/*
 * Role names whose outcome depends only on whether the granted set is empty: NONE needs no roles,
 * ANY needs at least one.
 */
package net.solvevex.plum.security;

import java.util.Set;

public enum SpecialRole {
	
	NONE(){
		@Override
		public boolean isAllowed(Set<String> grantedRoles) {
			return grantedRoles.isEmpty();
		}
	},
	
	ANY(){
		@Override
		public boolean isAllowed(Set<String> grantedRoles) {
			return !grantedRoles.isEmpty();
		}
	};
	
	public abstract boolean isAllowed(Set<String> grantedRoles);
	
	/**
	 * Case-insensitive; a null or unknown name lands in the catch and gives false.
	 */
	public static boolean contains(String name){
		try {
			valueOf(name.toUpperCase());
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
}
