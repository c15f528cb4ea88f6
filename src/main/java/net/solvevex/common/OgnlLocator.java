package net.solvevex.common;

/**
 * Where a value lives in the OGNL tree: the field of the bean with the given id, the bean found
 * under beanAlias.
 */
public class OgnlLocator {

	private String beanAlias;
	private String id;
	private String field;

	public OgnlLocator(String beanAlias, String id, String field) {
		this.beanAlias = beanAlias;
		this.id = id;
		this.field = field;
	}
}
