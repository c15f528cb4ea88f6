/*
 * Names the grid buttons that EntityGrid can switch on or off.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

/**
 * 定义行操作按钮枚举
 * 
 */
public enum ActionButtonEnum {
		DELETE,
		EDIT,
		CREATE

}
