package net.solvevex.common;

import java.util.Map;

/**
 * Tells the actual classes of an object's type variables, which erasure hides at run time.
 */
public interface RuntimeGenericType {

	/**
	 * Type variable name, such as "T", to its actual class.
	 */
	Map<String, Class> getActualGenericTypeVariables();
}
