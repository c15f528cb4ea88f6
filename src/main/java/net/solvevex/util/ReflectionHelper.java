package net.solvevex.util;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

public interface ReflectionHelper {

	/**
	 * The concrete classes under packagePrefix ("a.b" or "a/b") that can be assigned to type.
	 */
	Set<Class> scanClasses(String packagePrefix, Class type);

	List<String> getMethodParamNames(Method method);
}
