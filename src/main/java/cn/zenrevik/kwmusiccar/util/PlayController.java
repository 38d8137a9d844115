/*
 * Records a chapter as its book's recent entry, then hands the whole chapter list to PlayProxy to
 * play.
 */
package cn.zenrevik.kwmusiccar.util;

import java.util.List;

import cn.zenrevik.bean.BookBean;
import cn.zenrevik.bean.ChapterBean;
import cn.zenrevik.kwmusiccar.youngmode.recent.RecentContinuePlayHelper;
import cn.zenrevik.service.PlayProxy;

/**
 * Starts playback, and keeps the played chapter as the book's recent record.
 */
public class PlayController {

    private static final PlayController instance = new PlayController();

    public static PlayController getInstance() {
        return instance;
    }

    public void playChapter(BookBean book, List<ChapterBean> chapters, int index) {
        // The record is saved before playback starts; an index outside chapters throws here,
        // before either step runs.
        RecentContinuePlayHelper.INSTANCE.save(book, chapters.get(index));
        PlayProxy.getInstance().playChapter(book, chapters, index);
    }
}
