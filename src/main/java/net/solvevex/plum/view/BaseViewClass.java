/*
 * passes itself to the visitor's visit(Component) overload and returns the raw Object result.
 */
package net.solvevex.plum.view;

import net.solvevex.plum.view.component.Component;

public class BaseViewClass extends Component {

    public Object accept(ComponentVisitor visitor){
		return visitor.visit(this);
	};

}
