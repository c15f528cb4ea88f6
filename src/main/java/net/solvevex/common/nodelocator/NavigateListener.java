package net.solvevex.common.nodelocator;

public interface NavigateListener {

	/**
	 * Called with the value found for names[depth]; it may throw ForbiddenException to stop.
	 */
	void onGetValue(String[] names, int depth, Object value);
}
