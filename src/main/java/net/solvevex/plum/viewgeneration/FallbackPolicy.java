package net.solvevex.plum.viewgeneration;

/**
 * Decides whether the model class or the view class selects the builder first.
 */
public enum FallbackPolicy {
	//当model class在blueprint中找不到对应的builder， 之后才按view class来匹配
	MODEL_CLASS_FIRST,   
	
	
	//当view class不为空时，以view class为准，根据具体的policy来执行， 若view class等于null， model class必须要有对应的builder,
	VIEW_CLASS_FIRST,   
}
