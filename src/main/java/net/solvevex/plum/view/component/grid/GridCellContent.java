/*
 * Empty subclass of BaseViewClass adding no members.
 */
package net.solvevex.plum.view.component.grid;

import net.solvevex.plum.view.BaseViewClass;

public class GridCellContent extends BaseViewClass {

}
