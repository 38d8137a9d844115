package request;

import dataloader.RequestInfo;

/**
 * Asks for one book by id.
 */
public class BookRequest extends RequestInfo {

    private long bookId;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }
}
