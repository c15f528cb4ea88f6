package net.solvevex.common.collection;

import java.util.List;

import net.solvevex.common.RuntimeGenericType;

/**
 * Something that can be read page by page.
 */
public interface Browsable<T> extends RuntimeGenericType {

	long size();

	/**
	 * pageIndex is 0-based: size 10 and index 2 give items 20 to 29.
	 */
	List<T> getByPage(int pageSize, int pageIndex);
}
