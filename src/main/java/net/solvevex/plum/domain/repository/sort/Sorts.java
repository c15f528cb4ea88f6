/*
 * Collects Sort entries in the order they are added; add returns this so calls chain, and getList
 * hands out the live list.
 */
package net.solvevex.plum.domain.repository.sort;

import java.util.ArrayList;
import java.util.List;

public class Sorts{
	private List<Sort> list = new ArrayList<Sort>();
	
	public Sorts add(String fieldName, Direction direction){
		Sort fs = new Sort(fieldName, direction);
		list.add(fs);
		return this;
	}
	
	public List<Sort> getList() {
		return list;
	}
}
