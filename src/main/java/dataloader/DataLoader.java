/*
 * Turns catalogue JSON into beans: loadBook maps one object to a BookBean, and loadChapters maps
 * an array to ChapterBeans wrapped in a ChapterListInfo. Each passes its own request back with the
 * result, so a caller with several requests out can tell which one answered.
 */
package dataloader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.zenrevik.bean.BookBean;
import cn.zenrevik.bean.ChapterBean;
import cn.zenrevik.bean.online.ChapterListInfo;
import cn.zenrevik.open.CatalogueServer;
import request.BookRequest;
import request.ChapterRequest;

/**
 * Loads books and chapter pages from the catalogue; a failed request answers null.
 */
public class DataLoader {

    public static void loadBook(BookRequest request, DataCallback<BookBean> callback) {
        // The callback is called on both paths inside the server's answer, with null when there is
        // no body.
        CatalogueServer.book(request.getBookId(), body -> {
            BookBean book = null;
            if (body != null) {
                book = new BookBean();
                // optLong, optString and optInt give 0 or an empty string for a missing key
                // instead of throwing.
                book.mBookId = body.optLong("id");
                book.mTitle = body.optString("title");
                book.mName = body.optString("name");
                book.desc = body.optString("desc");
                book.mImgUrl = body.optString("img");
                // The chapter total comes from the chapters key, not from a count of loaded
                // chapters.
                book.mCount = body.optInt("chapters");
            }
            callback.onResult(request, book);
        });
    }

    public static void loadChapters(ChapterRequest request, DataCallback<ChapterListInfo> callback) {
        // Paging and sort order are applied by the server; the chapters are kept in the order they
        // arrive.
        CatalogueServer.chapters(request.getBookId(), request.getPage(), request.getPageSize(), request.getSortType(), body -> {
            ChapterListInfo info = null;
            if (body != null) {
                List<ChapterBean> chapters = new ArrayList<>();
                for (int i = 0; i < body.length(); i++) {
                    JSONObject item = body.optJSONObject(i);
                    ChapterBean chapter = new ChapterBean();
                    chapter.mRid = item.optLong("rid");
                    chapter.mBookId = item.optLong("bookId");
                    chapter.mName = item.optString("name");
                    chapters.add(chapter);
                }
                // An empty array still gives a non-null info with no chapters, so it can be told
                // apart from a failed request.
                info = new ChapterListInfo(chapters);
            }
            callback.onResult(request, info);
        });
    }
}
