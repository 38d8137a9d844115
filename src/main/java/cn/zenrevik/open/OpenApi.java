package cn.zenrevik.open;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.zenrevik.base.bean.Response;
import model.BookItem;

/**
 * Catalogue calls of the young-mode pages.
 */
public class OpenApi {

    /**
     * Page pageNo (1-based) of the books of list listId; a failed page is not a success, an empty
     * one succeeds with no books.
     */
    public static void getBooks(int pageNo, int pageSize, int listId, ResultCallback<List<BookItem>> callback) {
        CatalogueServer.books(pageNo, pageSize, listId, body -> {
            if (body == null) {
                callback.onResult(new Response<>(false, null));
                return;
            }
            List<BookItem> items = new ArrayList<>();
            for (int i = 0; i < body.length(); i++) {
                JSONObject book = body.optJSONObject(i);
                items.add(new BookItem(book.optLong("id"), book.optString("title"), book.optString("img"),
                        book.optInt("type"), book.optInt("count")));
            }
            callback.onResult(new Response<>(true, items));
        });
    }
}
