/*
 * Supplies a session's model, either by instantiating a named class through its no-arg
 * constructor, rethrowing any reflection failure unchecked, or by wrapping a given object.
 */
package net.solvevex.plum.interaction.session;

/**
 * 配置应用程序的一个会话实例.
 * 
 * 
 */
public class SessionConfig {
	private Class modelClass;
	private Object model;

	public SessionConfig(String modelClassName) {
		try {
			modelClass = Class.forName(modelClassName);
			model = modelClass.newInstance();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public SessionConfig(Object model) {
		this.model = model;
		this.modelClass = model.getClass();
	}

	public Class getModelClass() {
		return modelClass;
	}

	public Object getModel() {
		return model;
	}
}
