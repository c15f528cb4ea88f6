package net.solvevex.plum.view.web.component.builder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.WebPanel;
import net.solvevex.util.ReflectionFactory;
import net.solvevex.util.ReflectionHelper;

import org.apache.log4j.Logger;

/**
 * Builds the web components of component types that have no visit overload of their own. The
 * WebComponentBuilder classes under net.solvevex.plum are found once, by class path scan, and
 * filed under their getComponentClass(); a type no builder claims renders as a WebPanel.
 */
public class WebComponentFactory {
    private static Logger logger = Logger.getLogger(WebComponentFactory.class);

    private static final String BASE_PACKAGE = "net.solvevex.plum";

    private static WebComponentFactory instance = new WebComponentFactory();

    private Map<Class, WebComponentBuilder> builderMap = new HashMap<Class, WebComponentBuilder>();

    private WebComponentFactory() {
        ReflectionHelper reflectionHelper = ReflectionFactory.getReflectionHelper();
        Set<Class> classes = reflectionHelper.scanClasses(BASE_PACKAGE, WebComponentBuilder.class);
        for (Class clazz : classes) {
            try {
                WebComponentBuilder builder = (WebComponentBuilder) clazz.newInstance();
                logger.debug("find web component builder: " + clazz);
                builderMap.put(builder.getComponentClass(), builder);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static WebComponentFactory getInstance() {
        return instance;
    }

    /**
     * The builder filed under the component's class, or else under its nearest superclass.
     */
    public WebComponent create(WebViewBuilder webViewBuilder, Component component) {
        Class clazz = component.getClass();
        while (clazz != null) {
            WebComponentBuilder builder = builderMap.get(clazz);
            if (builder != null) {
                return builder.visit(webViewBuilder, component);
            }
            clazz = clazz.getSuperclass();
        }
        return webViewBuilder.commonVisitWithoutPreprocess(WebPanel.class, component);
    }
}
