/*
 * Renders a Pagination as a row of buttons: first, previous, a numbered window, next and last. It
 * rebuilds every button from the shared Pagination whenever the page changes. Button clicks mutate
 * the Pagination, rebuild the view and fire a PAGE_CHANGED event carrying the new page number.
 * setCurrentPage rebuilds the view without firing, so programmatic page changes do not echo back
 * to listeners.
 */
package net.solvevex.plum.view._abstract.components;

import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.view.misc.Font;
import net.solvevex.plum.view.misc.FontWeight;

public class PaginationPanel extends Panel {

    private Pagination pagination;

    public PaginationPanel(Pagination pagination) {
        this.pagination = pagination;
        // Buttons are built immediately, so the Pagination must be non-null at construction.
        refreshView();
    }

    /**
     * Shows another Pagination, as a re-initialised browser creates one for its new collection.
     */
    public void setPagination(Pagination pagination) {
        // Click handlers read the field at click time, so rebuilt buttons act on the new
        // Pagination.
        this.pagination = pagination;
        refreshView();
    }

    /**
     * Unlike a click, this fires no PAGE_CHANGED event; it only redraws.
     */
    public void setCurrentPage(int currentPageNo) {
        pagination.setCurrentPageNo(currentPageNo);
        refreshView();
        markDirty();
    }

    /**
     * Redrawing before notifying means listeners see the panel already showing the new page; the
     * page number is sent as an Integer, matching what PageChangedListener expects.
     */
    private void updateSelf() {
        refreshView();
        notifyEventListeners(EVENT_PAGE_CHANGED, new Object[] {
                pagination.getCurrentPageNo()
        });
        markDirty();
    }

    public void refreshView() {
        // Clearing all children first keeps repeated refreshes from stacking duplicate buttons.
        removeAllChildren();

        String caption = I18nUtils.getI18nText("First", "PaginationPanel.First");
        Button first = new Button(caption);

        first.addClickListener(new ClickEventListener() {

            @Override
            public void onClick(Component source) {
                pagination.gotoFirstPage();
                updateSelf();
            }
        });
        if (shouldDisable(pagination.getFirstPageNo())) {
            first.setDisabled(true);
        }
        addChild(first);

        Button previous = new Button();
        previous.setCaption(I18nUtils.getI18nText("Prev", "PaginationPanel.Prev"));
        previous.addClickListener(new ClickEventListener() {

            @Override
            public void onClick(Component source) {
                pagination.gotoPreviousPage();
                updateSelf();
            }
        });
        if (shouldDisable(pagination.getPreviousPageNo())) {
            previous.setDisabled(true);
        }
        addChild(previous);

        // Each handler captures its own final page value, so clicking a numbered button jumps
        // straight to that number.
        for (final int page : pagination.getListedPages()) {
            Button btn = new Button();
            btn.setCaption(String.valueOf(page));
            btn.addClickListener(new ClickEventListener() {

                @Override
                public void onClick(Component source) {
                    pagination.setCurrentPageNo(page);
                    updateSelf();
                }
            });
            // The current page's own button is disabled as well as bolded, so clicking it cannot
            // fire a redundant event.
            if (shouldDisable(page)) btn.setDisabled(true);
            if (pagination.getCurrentPageNo() == page) {
                Font font = btn.getFont(true);
                font.setWeight(FontWeight.BOLD);
            }
            addChild(btn);
        }

        Button next = new Button();
        next.setCaption(I18nUtils.getI18nText("Next", "PaginationPanel.Next"));
        next.addClickListener(new ClickEventListener() {

            @Override
            public void onClick(Component source) {
                pagination.gotoNextPage();
                updateSelf();
            }
        });
        if (shouldDisable(pagination.getNextPageNo())) {
            next.setDisabled(true);
        }
        addChild(next);

        Button last = new Button();
        last.setCaption(I18nUtils.getI18nText("Last", "PaginationPanel.Last"));
        last.addClickListener(new ClickEventListener() {

            @Override
            public void onClick(Component source) {
                pagination.gotoLastPage();
                updateSelf();
            }
        });
        if (shouldDisable(pagination.getLastPageNo())) {
            last.setDisabled(true);
        }
        addChild(last);
    }

    /**
     * A button is disabled when it points to the current page or outside 1..last; for example,
     * Prev on page 1 targets 0 and is disabled.
     */
    private boolean shouldDisable(int pageNo) {
        return pagination.getCurrentPageNo() == pageNo || !pagination.isValidPage(pageNo);
    }

    public void addPageChangedEventListener(EventListener listener) {
        this.addEventListener(EVENT_PAGE_CHANGED, listener);
    }

    /**
     * Listeners registered through addPageChangedEventListener receive this event name with the
     * page number as the only parameter.
     */
    private static final String EVENT_PAGE_CHANGED = "PAGE_CHANGED";
}
