/*
 * Adapts the generic event callback into a page-number callback by reading the first event
 * parameter as the new page number.
 */
package net.solvevex.plum.view._abstract.components;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;

/**
 * 分页改变监听器
 *
 */
public abstract class PageChangedListener extends AbstractEventListener {

    /**
     * 处理分页改变事件
     *
     * @param pageNo 页码
     */
    abstract public void onPageChanged(int pageNo);

    @Override
    public void process(final Component source, String eventName, final Object[] parameters) {
        // The first parameter must be a non-null Integer, or the cast or the unboxing throws.
        onPageChanged((Integer) parameters[0]);
    }
}
