package cn.zenrevik.kwmusiccar.youngmode.recent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.zenrevik.bean.BookBean;
import cn.zenrevik.bean.ChapterBean;
import cn.zenrevik.bean.RecentBean;
import cn.zenrevik.kwmusiccar.util.PlayController;

/**
 * Keeps the chapter heard last of each book, and plays it again on "continue".
 */
public class RecentContinuePlayHelper {

    public static final RecentContinuePlayHelper INSTANCE = new RecentContinuePlayHelper();

    private final Map<Long, RecentBean> records = new HashMap<>();

    public void save(BookBean book, ChapterBean chapter) {
        RecentBean recent = new RecentBean();
        recent.book = book;
        recent.chapter = chapter;
        recent.chapterName = chapter.mName;
        records.put(book.mBookId, recent);
    }

    /** The book's record, or null if none of its chapters was played. */
    public RecentBean getRecent(long bookId) {
        return records.get(bookId);
    }

    public void play(RecentState state) {
        RecentBean recent = state.getRecent();
        PlayController.getInstance().playChapter(recent.book, Collections.singletonList(recent.chapter), 0);
    }
}
