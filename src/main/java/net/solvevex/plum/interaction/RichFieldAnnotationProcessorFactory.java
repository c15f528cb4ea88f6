/*
 * Keeps one processor per annotation type and applies them to inputs. The single instance is
 * created lazily by getInstance; its constructor scans the base package for AnnotationProcessor
 * implementations, instantiates each concrete one through its no-arg constructor and registers it
 * under the annotation class it reports. processAnnotations then hands each annotation on an input
 * to the processor registered for that exact annotation type and ignores the others.
 */
package net.solvevex.plum.interaction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.util.ReflectionFactory;
import net.solvevex.util.ReflectionHelper;

import org.apache.log4j.Logger;

public class RichFieldAnnotationProcessorFactory {

    private static final Logger logger = Logger.getLogger(RichFieldAnnotationProcessorFactory.class);

    private static RichFieldAnnotationProcessorFactory instance;
    private Set<String> basePackages;

    public static RichFieldAnnotationProcessorFactory getInstance() {
        if (instance == null) {
            instance = new RichFieldAnnotationProcessorFactory();
        }
        return instance;
    }

    /**
     * Field initializers run before the constructor body, so this map already exists when scan
     * registers processors.
     */
    private Map<Class<? extends Annotation>, AnnotationProcessor> annotationProcessorMap =
            new HashMap<Class<? extends Annotation>, AnnotationProcessor>();

    private RichFieldAnnotationProcessorFactory() {
        basePackages = new HashSet<String>();
        basePackages.add("net.solvevex.plum");
        scan();
    }

    private void scan() {
        Set<Class> scanResult = new HashSet<Class>();
        for (String basePackage : basePackages) {
            ReflectionHelper reflectionHelper = ReflectionFactory.getReflectionHelper();
            scanResult = reflectionHelper.scanClasses(basePackage, AnnotationProcessor.class);
        }

        for (Class processorClass : scanResult) {
            try {
                Class<AnnotationProcessor> clazz = (Class<AnnotationProcessor>)processorClass;
                // Interfaces and abstract classes matched by the scan cannot be instantiated, so
                // they are skipped rather than failing in newInstance.
                if (clazz.isInterface()) {
                    continue;
                }
                if (Modifier.isAbstract(clazz.getModifiers())) {
                    continue;
                }

                logger.debug("find FieldAnnotationProcessor: " + processorClass);
                AnnotationProcessor processor = clazz.newInstance();
                register(processor);
            }
            catch(Exception e) {
                // Any failure ends construction, so getInstance throws and instance stays null;
                // the next call to getInstance scans again.
                throw new RuntimeException(e);
            }
        }
    }

    public void register(AnnotationProcessor processor) {
        // A later processor for the same annotation class replaces the earlier one.
        annotationProcessorMap.put(processor.getAnnotationClass(), processor);
    }

    private boolean isRegistered(Class<? extends Annotation> annotationClass) {
        return annotationProcessorMap.containsKey(annotationClass);
    }

    public void processAnnotations(Input input, Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Class annotationClass = annotation.annotationType();
            if (isRegistered(annotationClass)) {
                AnnotationProcessor processor = annotationProcessorMap.get(annotationClass);
                processor.process(input, annotation);
            }
        }
    }
}
