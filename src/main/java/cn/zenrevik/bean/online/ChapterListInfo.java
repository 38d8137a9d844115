/*
 * Returns the very list it was given, so changes made through either reference are shared; null
 * stays null.
 */
package cn.zenrevik.bean.online;

import java.util.List;

import cn.zenrevik.bean.ChapterBean;

/**
 * One page of a book's chapters.
 */
public class ChapterListInfo {

    private final List<ChapterBean> chapterBeans;

    public ChapterListInfo(List<ChapterBean> chapterBeans) {
        this.chapterBeans = chapterBeans;
    }

    public List<ChapterBean> getChapterBeans() {
        return chapterBeans;
    }
}
