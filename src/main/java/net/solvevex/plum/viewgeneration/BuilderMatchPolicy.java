package net.solvevex.plum.viewgeneration;

/**
 * How strictly a builder's model class must match the requested one.
 */
public enum BuilderMatchPolicy {
	EXACT,  //精确匹配  p( AInterfaceX, XX)
	BEAN,               // p(A, XX)
	SUBCLASS_BEAN_OBJECT, //可以匹配其子类 或 Object的builder  p(AA, XX， context), p(null, XX, context)
	SUBCLASS_OBJECT, //只能匹配其子类 或OBJECT的builder  p(AA, AAView, context)
}
