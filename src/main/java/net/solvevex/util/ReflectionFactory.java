/*
 * Hands every caller the one SpringReflectionHelper created when the class loads.
 */
package net.solvevex.util;

import net.solvevex.plum.integration.spring.SpringReflectionHelper;

public class ReflectionFactory {

	private static ReflectionHelper reflectionHelper = new SpringReflectionHelper();

	public static ReflectionHelper getReflectionHelper() {
		return reflectionHelper;
	}
}
