/*
 * Implements ReflectionHelper with Spring: it finds classes by scanning class-path resources under
 * a package, and it reads method parameter names from compiled class files.
 */
package net.solvevex.plum.integration.spring;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.solvevex.util.ReflectionHelper;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.LocalVariableTableParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.type.filter.AssignableTypeFilter;

public class SpringReflectionHelper implements ReflectionHelper {

	@Override
	public Set<Class> scanClasses(String packagePrefix, Class type) {
		// For example, "a.b.views" becomes "a/b/views", the path form the scanner resolves on the
		// class path.
		String basePackage = packagePrefix.replace('.', '/');
		ClassPathScanningCandidateComponentProvider provider = 
				new ClassPathScanningCandidateComponentProvider(false);
		provider.setResourceLoader(new PathMatchingResourcePatternResolver());
		provider.addIncludeFilter(new AssignableTypeFilter(type));
		Set<BeanDefinition> candidates = provider.findCandidateComponents(basePackage);
		
		// Results go into a HashSet, so their order is not the scan order.
		Set<Class> result = new HashSet<Class>();
		for(BeanDefinition def: candidates){
			try {
				// Class.forName loads and initializes each class through this class's loader; if
				// any class can't be loaded, the whole scan fails.
				Class clazz = Class.forName(def.getBeanClassName());
				result.add(clazz);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		
		return result;
	}

	@Override
	public List<String> getMethodParamNames(Method method) {
		// Names come from the local variable table, which is present only in classes compiled with
		// debug info.
		ParameterNameDiscoverer parameterNameDiscoverer = new LocalVariableTableParameterNameDiscoverer();
		
		String[] names = parameterNameDiscoverer.getParameterNames(method);
		
		List<String> list = new ArrayList<String>();
		// Names are copied in declaration order.
		for(String name: names){
			list.add(name);
		}
		
		return list;
	}

}
