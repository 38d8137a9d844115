package request;

import dataloader.RequestInfo;

/**
 * Asks for one page of a book's chapters; page is zero-based, sortType 3 is forward order and
 * any other value reverse.
 */
public class ChapterRequest extends RequestInfo {

    private long bookId;
    private int page;
    private int pageSize;
    private int sortType;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
