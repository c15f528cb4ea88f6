package net.solvevex.plum.interaction.input.view;

/**
 * 框架内置的字段视图都是FieldComponent的子类，<br>
 * 它叫Component,表明是个View;表明自己能处理字段这份子，<br>
 * 它与普通View的区别是:<br>
 * 普通的View只显示状态，用户对其进行操作时会改变其状态，但不产生<br>
 * 编辑数据流;而字段View呈窗口的同时也代表着一个编辑数据流位置.
 *<p><code>getValue/setValue</code>:代表与字段Controller建立的连接
 */
public interface FieldComponent {
	/***
	 * 获得字段原始数据值
	 * @return
	 */
	Object getValue();
	
	/**
	 * 设置字段原始数据值
	 * @param value
	 */
	void setValue(Object value);
}
