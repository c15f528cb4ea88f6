/*
 * Builds view components for model objects by choosing view builders from a registry keyed first
 * by model class and then by view class. scanDomainObjects fills the registry with each concrete
 * ViewBuilder it finds under the base packages, and the register methods can add more directly.
 * Each plain create overload ends in the four-argument form. That form tries a SelfViewBuilder
 * when the model class implements Visible, then the registered builder, and returns the first
 * non-null component. The ClassExpr overloads expand model and view class expressions into lists
 * and try each pair in an order set by FallbackPolicy.
 */
package net.solvevex.plum.viewgeneration;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ModelClassExpressions;
import net.solvevex.plum.viewgeneration.viewbuilder.SelfViewBuilder;
import net.solvevex.util.ReflectionFactory;
import net.solvevex.util.ReflectionHelper;

import org.apache.log4j.Logger;

public class ViewFactoryImpl implements ViewFactory {
	private static Logger logger = Logger.getLogger(ViewFactoryImpl.class);
	/**
	 * Package paths to scan. scanDomainObjects adds a default entry when the set is empty, which
	 * changes the same set object that was passed to setBasePackages.
	 */
	private Set<String> basePackages = new HashSet<String>();
	/**
	 * Maps model class to a map of view class to builder. A PrivateViewBuilder appears once per
	 * supported view class, and a later registration for the same model and view pair replaces the
	 * earlier one.
	 */
	private Map<Class, Map<Class, ViewBuilder>> builderMap = new HashMap<Class, Map<Class, ViewBuilder>>();

	/**
	 * scan the specified base packages for any modules that implement
	 * ViewBuilder
	 */
	public void scanDomainObjects() {
		if (basePackages.isEmpty()) {
			basePackages.add("net/solvevex/plum");
		}

		Set<Class> allCandidates = new HashSet<Class>();
		for (String basePackage : basePackages) {

			// FIXME: is it better here that we just scan net.solvevex ?
			ReflectionHelper reflectionHelper = ReflectionFactory
					.getReflectionHelper();

			Set<Class> set = reflectionHelper.scanClasses(basePackage,
					ViewBuilder.class);

			// Because the results go into a set, a class found under overlapping packages is
			// instantiated only once.
			allCandidates.addAll(set);
		}

		for (Class<? extends ViewBuilder> candidate : allCandidates) {
			try {
				Class clazz = candidate;
				// Interfaces and abstract classes cannot be instantiated, so they are skipped
				// before newInstance is called.
				if (clazz.isInterface()
						|| Modifier.isAbstract(clazz.getModifiers())) {
					continue;
				}

				// The class needs an accessible no-argument constructor. Any failure here or
				// during registration is rethrown unchecked, which stops the rest of the scan.
				Object obj = clazz.newInstance();
				if (obj instanceof SimpleViewBuilder) {
					SimpleViewBuilder builder = (SimpleViewBuilder) obj;

					// A builder with no model class is not registered, because the registry is
					// keyed by model class.
					if (builder.getModelClass() != null) {
						logger.debug("find view builder: " + builder);
						register(builder);
					}
				} else {
					// Any builder that is not a SimpleViewBuilder goes down this path. A class of
					// neither kind raises ClassCastException, which the catch below wraps.
					PrivateViewBuilder builder = (PrivateViewBuilder) obj;

					if (builder.getModelClass() != null) {
						logger.debug("find view builder: " + builder);
						register(builder);
					}
				}

			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public Set<String> getBasePackages() {
		return basePackages;
	}

	public void setBasePackages(Set<String> basePackages) {
		this.basePackages = basePackages;
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#register(net.solvevex.plum.viewgeneration.SimpleViewBuilder)
	 */
	public void register(SimpleViewBuilder builder) {
		Class modelClass = builder.getModelClass();

		Map<Class, ViewBuilder> buildersByView = builderMap.get(modelClass);
		if (buildersByView == null) {
			buildersByView = new HashMap<Class, ViewBuilder>();
			builderMap.put(modelClass, buildersByView);
		}

		// Replaces any builder already registered for this model class and view class pair.
		buildersByView.put(builder.getViewClass(), builder);
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#register(net.solvevex.plum.viewgeneration.PrivateViewBuilder)
	 */
	public void register(PrivateViewBuilder builder) {
		Class modelClass = builder.getModelClass();

		Map<Class, ViewBuilder> buildersByView = builderMap.get(modelClass);
		if (buildersByView == null) {
			buildersByView = new HashMap<Class, ViewBuilder>();
			builderMap.put(modelClass, buildersByView);
		}

		// The same instance is stored under each supported view class, so one builder can answer
		// lookups for several views.
		for (Class viewClass : builder.getSupportedViewClasses()) {
			buildersByView.put(viewClass, builder);
		}
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, java.lang.Class)
	 */
	@Override
	public <T extends Component> T create(Object model, Class<? extends Component> viewClass) {
		return create(model, viewClass, ViewBuildContext.DEFAULT);
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, java.lang.Class, net.solvevex.plum.viewgeneration.ViewBuildContext)
	 */
	@Override
	public <T extends Component> T create(Object model, Class<? extends Component> viewClass, ViewBuildContext context) {
		// The model class is derived by ModelClassUtils rather than passed in by the caller.
		Class modelClass = ModelClassUtils.getModelClass(model);
		return create(model, modelClass, viewClass, context);
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, java.lang.Class, java.lang.Class)
	 */
	@Override
	public <T extends Component> T create(Object model, Class modelClass,
			Class<? extends Component> viewClass) {
		return create(model, modelClass, viewClass, ViewBuildContext.DEFAULT);
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, java.lang.Class, java.lang.Class, net.solvevex.plum.viewgeneration.ViewBuildContext)
	 */
	@Override
	public <T extends Component> T create(Object model, Class modelClass,
		Class<? extends Component> viewClass, ViewBuildContext context) {
		ViewBuilder registeredBuilder = this.findRegisteredViewBuilder(
				modelClass, viewClass);
		PrivateViewBuilder selfBuilder = getSelfViewBuilder(modelClass);

		// Order matters: a model that renders itself through Visible takes precedence over any
		// registered builder. A null slot means no builder of that kind, and buildInOrder skips
		// it.
		Object[] viewBuilders = new Object[] { selfBuilder, registeredBuilder};
		return buildInOrder(model, modelClass, viewClass, context, viewBuilders);
	}

	private <T extends Component> T buildInOrder(Object model, Class modelClass,
			Class<? extends Component> viewClass, ViewBuildContext context,
			Object[] viewBuilders) {
		T comp = null;
		for (Object vb : viewBuilders) {
			if (vb == null)
				continue;

			ViewBuilder viewBuilder = (ViewBuilder) vb;
			Class viewBuilderClass = viewBuilder.getClass();
			// A builder runs only when pushAndCheck returns true. Otherwise it is skipped and the
			// next one is tried.
			if (context.pushAndCheck(viewBuilderClass)) {
				try {
					comp = viewBuilder.build(model, modelClass, viewClass, context);
				} finally {
					// Popping in finally keeps the context's pushes and pops balanced even when
					// build throws.
					context.popViewBuilderClass(viewBuilderClass);
				}
				if (comp != null) {
					// call listener
					if (model instanceof ViewBuildListener) {
						ViewBuildListener listener = (ViewBuildListener) model;
						// The listener is told only about the component that is returned, never
						// about builders that produced null.
						listener.afterBuild(comp);
					}

					return comp;
				}
			}
		}
		// Null when every builder was skipped, was absent, or returned null.
		return null;
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, net.solvevex.plum.viewgeneration.classexpr.ClassExpr, net.solvevex.plum.viewgeneration.classexpr.ClassExpr, net.solvevex.plum.viewgeneration.FallbackPolicy, net.solvevex.plum.viewgeneration.ViewBuildContext)
	 */
	@Override
	public <T extends Component> T create(Object model,
		ClassExpr modelClassExpr, ClassExpr viewClassExpr,
		FallbackPolicy fallbackPolicy, ViewBuildContext context) {

		List<Class> modelClasses = modelClassExpr.getClasses();
		List<Class> viewClasses = viewClassExpr.getClasses();

		return create(model, modelClasses, viewClasses, fallbackPolicy, context);
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, net.solvevex.plum.viewgeneration.classexpr.ClassExpr, net.solvevex.plum.viewgeneration.classexpr.ClassExpr, net.solvevex.plum.viewgeneration.ViewBuildContext)
	 */
	public <T extends Component> T create(Object model,
			ClassExpr modelClassExpr, ClassExpr viewClassExpr,
			ViewBuildContext context) {

		return create(model, modelClassExpr, viewClassExpr,
				FallbackPolicy.MODEL_CLASS_FIRST, context);
	}

	private <T extends Component> T create(Object model,
			List<Class> modelClasses, List<Class> viewClasses,
			FallbackPolicy fallbackPolicy, ViewBuildContext context) {

		T comp;
		// Example with view classes [V1, V2] and model classes [M1, M2]: this branch tries
		// (M1,V1), (M2,V1), (M1,V2), (M2,V2). The else branch tries (M1,V1), (M1,V2), (M2,V1),
		// (M2,V2). The first non-null result wins.
		if (fallbackPolicy == FallbackPolicy.MODEL_CLASS_FIRST) {
			// model class first
			for (Class viewClass : viewClasses) {
				for (Class modelClass : modelClasses) {
					comp = (T) create(model, modelClass, viewClass, context);
					if (comp != null) {
						return comp;
					}
				}
			}
		} else {
			// view class first
			for (Class modelClass : modelClasses) {
				for (Class viewClass : viewClasses) {
					comp = (T) create(model, modelClass, viewClass, context);
					if (comp != null) {
						return comp;
					}
				}
			}
		}

		// Null when no pair built anything, including when either list is empty.
		return null;
	}

	private ViewBuilder findRegisteredViewBuilder(Class modelClass,
			Class viewClass) {
		Map<Class, ViewBuilder> buildersByView = builderMap.get(modelClass);
		if (buildersByView != null) {
			ViewBuilder builder = buildersByView.get(viewClass);
			if (builder == null) {
				// check if other builders match the view class
				for (Map.Entry<Class, ViewBuilder> entry : buildersByView.entrySet()) {

					// If there is no exact entry, this falls back to any registered view class
					// that is the requested class or a subclass of it. When several match, the
					// winner depends on HashMap iteration order.
					if (viewClass.isAssignableFrom(entry.getKey())) {
						return entry.getValue();
					}
				}
			}
			return builder;
		}

		// No builders are registered for this exact model class. Superclasses are only tried
		// through the list-based create overloads.
		return null;
	}

	private PrivateViewBuilder getSelfViewBuilder(Class modelClass) {
		if (Visible.class.isAssignableFrom(modelClass)) {
			// A fresh SelfViewBuilder is made on each call, and only for models whose class
			// implements Visible.
			return new SelfViewBuilder();
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, net.solvevex.plum.viewgeneration.classexpr.ClassExpr)
	 */
	@Override
	public <T extends Component> T create(Object model, ClassExpr viewClassExpr) {
		// Same as with a context: the whole superclass chain is tried.
		return create(model, viewClassExpr, ViewBuildContext.DEFAULT);
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, net.solvevex.plum.viewgeneration.classexpr.ClassExpr, net.solvevex.plum.viewgeneration.classexpr.ClassExpr)
	 */
	@Override
	public <T extends Component> T create(Object model,
			ClassExpr modelClassExpr, ClassExpr viewClassExpr) {
		return create(model, modelClassExpr, viewClassExpr,
				ViewBuildContext.DEFAULT);
	}

	/* (non-Javadoc)
	 * @see net.solvevex.plum.viewgeneration.ViewFactory#create(java.lang.Object, net.solvevex.plum.viewgeneration.classexpr.ClassExpr, net.solvevex.plum.viewgeneration.ViewBuildContext)
	 */
	@Override
	public <T extends Component> T create(Object model, ClassExpr viewClassExpr,
			ViewBuildContext context) {
		Class modelClass = ModelClassUtils.getModelClass(model);
		// Expands to the model class and each of its superclasses up to Object. For example,
		// ArrayList gives ArrayList, AbstractList, AbstractCollection, Object.
		List<Class> modelClasses = ModelClassExpressions.downToAny(modelClass)
				.getClasses();
		List<Class> viewClasses = viewClassExpr.getClasses();

		// Under this policy, every model class in the chain is tried for the first view class
		// before the next view class is considered.
		FallbackPolicy fallbackPolicy = FallbackPolicy.MODEL_CLASS_FIRST;
		return create(model, modelClasses, viewClasses, fallbackPolicy, context);
	}
}
