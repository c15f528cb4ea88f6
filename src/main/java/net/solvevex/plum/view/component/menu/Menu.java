/*
 * Menu item that holds child menu items, so menus can nest; visitors get the Menu overload.
 */
package net.solvevex.plum.view.component.menu;

import net.solvevex.plum.view.ComponentVisitor;

public class Menu extends MenuItem {

	public void addMenuItem(MenuItem menuItem) {
		this.addChild(menuItem);
	}
	
	@Override
	public Object accept(ComponentVisitor visitor){
		return visitor.visit(this);
	}
}
