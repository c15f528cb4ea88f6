/*
 * Menu whose addMenu appends a child just like addMenuItem; visitors get the MenuBar overload.
 */
package net.solvevex.plum.view.component.menu;

import net.solvevex.plum.view.ComponentVisitor;

public class MenuBar  extends Menu{

	public void addMenu(MenuItem menuItem) {
		this.addChild(menuItem);
	}
	
	@Override
	public Object accept(ComponentVisitor visitor){
		return visitor.visit(this);
	}
}
