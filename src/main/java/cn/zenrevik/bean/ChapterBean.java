package cn.zenrevik.bean;

/**
 * One chapter of a book.
 */
public class ChapterBean {
    public long mRid;
    public long mBookId;
    public String mName;
}
