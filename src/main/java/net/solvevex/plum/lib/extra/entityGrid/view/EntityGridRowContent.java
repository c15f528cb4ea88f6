package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.view.BaseViewClass;

/**
 * 实体行视图内容
 * 
 * 它业务模型类是@Link Bean 视图类是@Link EntityGridRowContent
 * 它的子类是一个实体对象字段的控件，它对于实体对象的每个字段都有一个
 * 
 * 
 */
public class EntityGridRowContent extends BaseViewClass {
}
