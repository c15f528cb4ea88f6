package net.solvevex.plum.model;

/**
 * A ViewAction built on a model, such as the method it runs. Subclasses supply the name, caption,
 * key, index and listener.
 */
public abstract class AbstractAction<T> implements ViewAction {
	private T model;

	public void init(T model) {
		this.model = model;
	}

	public T getModel() {
		return model;
	}
}
