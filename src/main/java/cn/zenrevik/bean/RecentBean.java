package cn.zenrevik.bean;

/**
 * The chapter of a book heard last.
 */
public class RecentBean {
    public BookBean book;
    public ChapterBean chapter;
    public String chapterName;
}
