package cn.zenrevik.open;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.Callable;

import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;

/**
 * Stand-in for the catalogue server, which lies outside this app. It reads the lists and books of
 * res/raw/young_catalogue.json and computes each answer from the request. The answer (JSON, or
 * null for an unknown id, an empty chapter page or while offline) reaches the caller on the main
 * thread after LATENCY_MS, as a network reply would.
 */
public class CatalogueServer {

    /** Time a reply takes, as over a network; the page is drawn by then. */
    public static final long LATENCY_MS = 50;

    /** A network that is down: every request fails. Only a test's own call sets it. */
    public static boolean offline;

    public interface Reply<T> {
        void onReply(T body);
    }

    private static JSONObject catalogue;

    /**
     * Page pageNo (1-based) of the books of list listId; each book carries the list's size as count.
     * A page past the list's end is empty.
     */
    public static void books(int pageNo, int pageSize, int listId, Reply<JSONArray> reply) {
        answer(() -> {
            JSONArray ids = catalogue().getJSONObject("lists").getJSONArray(String.valueOf(listId));
            JSONArray books = new JSONArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(ids.length(), pageNo * pageSize); i++) {
                books.put(new JSONObject(findBook(ids.getLong(i)).toString()).put("count", ids.length()));
            }
            return books;
        }, reply);
    }

    public static void book(long bookId, Reply<JSONObject> reply) {
        answer(() -> findBook(bookId), reply);
    }

    /**
     * Page page (0-based) of a book's chapters, numbered from 1; sortType 3 counts forward, any
     * other value back from the last chapter.
     */
    public static void chapters(long bookId, int page, int pageSize, int sortType, Reply<JSONArray> reply) {
        answer(() -> {
            int total = findBook(bookId).getInt("chapters");
            JSONArray chapters = new JSONArray();
            for (int i = page * pageSize; i < Math.min(total, (page + 1) * pageSize); i++) {
                int number = sortType == 3 ? i + 1 : total - i;
                chapters.put(new JSONObject().put("rid", bookId * 1000 + number)
                        .put("bookId", bookId).put("name", "第" + number + "集"));
            }
            return chapters.length() == 0 ? null : chapters;
        }, reply);
    }

    /** A failed computation (such as an unknown id) answers null. */
    private static <T> void answer(Callable<T> work, Reply<T> reply) {
        T body;
        try {
            body = offline ? null : work.call();
        } catch (Exception e) {
            body = null;
        }
        T result = body;
        new Handler(Looper.getMainLooper()).postDelayed(() -> reply.onReply(result), LATENCY_MS);
    }

    private static JSONObject findBook(long bookId) throws Exception {
        JSONArray books = catalogue().getJSONArray("books");
        for (int i = 0; i < books.length(); i++) {
            if (books.getJSONObject(i).getLong("id") == bookId) {
                return books.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no book " + bookId);
    }

    private static JSONObject catalogue() throws Exception {
        if (catalogue == null) {
            try (InputStream in = KwApp.getInstance().getResources().openRawResource(R.raw.young_catalogue)) {
                catalogue = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        }
        return catalogue;
    }
}
