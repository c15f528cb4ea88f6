package net.solvevex.plum.viewgeneration;

/**
 * How much of a model a view shows.
 */
public enum ViewDetail {

	COLLAPSED,   //collapse in list ,  tree, datatable
	
	
	//用于单个对象显示，将所有属性都显示出来。 
	EXPANDED
	

}
