/*
 * Holds paging state: page size, total item count and current page. It derives from these the last
 * page number, a window of at most ten page numbers around the current page, and whether a page
 * number is in range. Navigation methods move the current page without bounds checks, so callers
 * such as the pagination panel consult isValidPage first.
 */
package net.solvevex.plum.view._abstract.components;

public class Pagination {

    private int pageSize;
    private long totalSize;
    private int maxListedPageCount = 10;
    private int currentPageNo = 1;

    public Pagination(int pageSize, long totalSize) {
        this.pageSize = pageSize;
        this.totalSize = totalSize;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int[] getListedPages() {
        // The window tries to centre the current page; for example, current page 12 with ten
        // listed gives 7 to 16.
        int min = currentPageNo - (maxListedPageCount / 2);
        int max = min + maxListedPageCount - 1;
        // Near the start, the window is pinned to page 1; for example, current page 3 gives 1 to
        // 10, capped at the last page.
        if (min < 1) {
            min = getFirstPageNo();
            max = maxListedPageCount;
            if (max > getLastPageNo()) max = getLastPageNo();
        }
        // Near the end, the window is pinned to the last page; for example, current page 18 of 20
        // gives 11 to 20, never starting below page 1.
        if (max > getLastPageNo()) {
            max = getLastPageNo();
            min = max - maxListedPageCount + 1;
            if (min < getFirstPageNo()) min = getFirstPageNo();
        }
        int listedPageSize = max - min + 1;
        int[] pages = new int[listedPageSize];
        for (int i = 0; i < listedPageSize; i++) {
            pages[i] = min + i;
        }
        return pages;
    }

    public int getPreviousPageNo() {
        return currentPageNo - 1;
    }

    public int getNextPageNo() {
        return currentPageNo + 1;
    }

    public int getFirstPageNo() {
        return PAGE_FIRST;
    }

    public int getLastPageNo() {
        // Ceiling division: 25 items at 10 per page gives 24/10+1 = 3. Zero items still gives one
        // page, since -1/10 truncates to 0. A page size of zero throws ArithmeticException.
        return (int) ((totalSize - 1) / pageSize + 1);
    }

    public void gotoFirstPage() {
        setCurrentPageNo(getFirstPageNo());
    }

    public void gotoLastPage() {
        setCurrentPageNo(getLastPageNo());
    }

    public void gotoPreviousPage() {
        setCurrentPageNo(getPreviousPageNo());
    }

    public void gotoNextPage() {
        setCurrentPageNo(getNextPageNo());
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public boolean isValidPage(int pageNo) {
        return pageNo >= PAGE_FIRST && pageNo <= getLastPageNo();
    }

    private static final int PAGE_FIRST = 1;
}
