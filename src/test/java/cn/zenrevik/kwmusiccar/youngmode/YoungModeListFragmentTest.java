/*
 * Exercises the young-mode book list in a launched MainActivity. It covers paging by scrolling to
 * the end, asking again for a page that failed while CatalogueServer.offline was set, the error
 * and empty states for other list ids, and which detail destination a click opens. Every wait goes
 * through idle(), which also runs out the LATENCY_MS delay of catalogue replies.
 */
package cn.zenrevik.kwmusiccar.youngmode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.open.CatalogueServer;
import cn.zenrevik.kwmusiccar.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class YoungModeListFragmentTest {

    /**
     * A fresh, resumed activity per test instance, so each test starts from the launch state.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CatalogueServer.LATENCY_MS));
    }

    private RecyclerView list() {
        idle();
        return activity.findViewById(R.id.recycler);
    }

    /** Scrolls to the last book; answers the count before the catalogue replies. */
    private int scrollToEnd(RecyclerView list) {
        // A scroll to the last row followed by a tiny smooth scroll, stopped at once, raises a
        // scroll event at the bottom. Only the looper's due work runs afterwards, not the
        // LATENCY_MS wait, so the count is read before the reply.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.smoothScrollBy(0, 10);
        list.stopScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getItemCount();
    }

    @Test
    public void pagesUntilTheFirstItemsCount() {
        RecyclerView list = list();
        assertEquals(30, list.getAdapter().getItemCount());
        // The 31 is 30 books plus one extra row while page two is pending. The reply brings the
        // list to its 40 books, and a further scroll at 40 asks for nothing, so no extra row
        // appears.
        assertEquals(31, scrollToEnd(list));
        idle();
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals(40, scrollToEnd(list));
        idle();
        assertEquals(40, list.getAdapter().getItemCount());

        // Opening the last book and coming back must keep all 40 books instead of starting again
        // from page one.
        list.findViewHolderForAdapterPosition(39).itemView.performClick();
        idle();
        Navigation.findNavController(activity, R.id.nav_host_fragment_container).popBackStack();
        assertEquals(40, list().getAdapter().getItemCount());
    }

    @Test
    public void failedPageIsAskedForAgain() {
        RecyclerView list = list();
        // offline is static, so the finally clears it even when an assertion fails and it cannot
        // carry over into other tests.
        CatalogueServer.offline = true;
        try {
            scrollToEnd(list);
            idle();
            // While offline the page's reply is null, and the list keeps its 30 books.
            assertEquals(30, list.getAdapter().getItemCount());
        } finally {
            CatalogueServer.offline = false;
        }
        // Back online, the same scroll to the end must ask for page two again and reach 40.
        scrollToEnd(list);
        idle();
        assertEquals(40, list.getAdapter().getItemCount());
    }

    private void showList(int listId) {
        // Lets the launch settle, then replaces the graph so its start destination receives the
        // given listId.
        list();
        Bundle args = new Bundle();
        args.putInt("listId", listId);
        Navigation.findNavController(activity, R.id.nav_host_fragment_container).setGraph(R.navigation.nav_young_mode, args);
    }

    @Test
    public void errorViewRetriesAndAnEmptyListShowsNoBooks() {
        // List 99 gets a null books reply, because a failed lookup answers null, so the error view
        // shows.
        showList(99);
        View error = list().getRootView().findViewById(R.id.state_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        // This is read before idling, so the loading view is caught between the retry and its
        // reply.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.state_loading).getVisibility());
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.state_error).getVisibility());

        // List 3 answers with no books. The list is then empty, and neither the loading view nor
        // the error view remains.
        showList(3);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.state_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.state_error).getVisibility());
    }

    @Test
    public void clickOpensDetailByType() {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_container);
        // Book 1 opens YoungModeDetailFragment with its id, title and cover uri as arguments. Book
        // 2 instead opens the YoungModeMuiscDetailFragment destination.
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        NavBackStackEntry entry = nav.getCurrentBackStackEntry();
        assertEquals(R.id.YoungModeDetailFragment, entry.getDestination().getId());
        assertEquals(1L, entry.getArguments().getLong("id"));
        assertEquals("小马过河", entry.getArguments().getString("title"));
        assertEquals("android.resource://cn.zenrevik.kwmusiccaDM/drawable/youngmode_cover", entry.getArguments().getString("img"));
        nav.popBackStack();
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        entry = nav.getCurrentBackStackEntry();
        assertEquals(R.id.YoungModeMuiscDetailFragment, entry.getDestination().getId());
        assertEquals(2L, entry.getArguments().getLong("id"));
    }
}
