/*
 * Base component for views carrying field content, passing itself to visitors.
 */
package net.solvevex.plum.interaction.rich.field.component;

import net.solvevex.plum.view.Visitor;
import net.solvevex.plum.view.component.Component;

/**
 * 域视图
 * 携带有字段的内容
 */
public abstract class FieldView extends Component {
	/**
	 * Returns whatever the visitor's visit yields for this view.
	 */
	public Object accept(Visitor visitor) {
		// 将本身传入。
		return visitor.visit(this);
	}
}
