package net.solvevex.common.nodelocator;

import org.apache.commons.beanutils.PropertyUtils;

public class NodeNavigationUtils {

	/**
	 * Walks from root along names: a CollectionNode gives its child node, any other object its
	 * bean property. The listener sees each value found. A null value ends the walk and null is
	 * returned, without calling the listener.
	 */
	public static Object find(Object root, String[] names, NavigateListener listener) {
		Object node = root;
		for (int depth = 0; depth < names.length; depth++) {
			String name = names[depth];
			if (node instanceof CollectionNode) {
				node = ((CollectionNode) node).getChildNode(name);
			} else {
				try {
					node = PropertyUtils.getProperty(node, name);
				} catch (Exception e) {
					throw new RuntimeException("cannot get property " + name + " of " + node.getClass().getName(), e);
				}
			}
			if (node == null) {
				return null;
			}
			listener.onGetValue(names, depth, node);
		}
		return node;
	}
}
