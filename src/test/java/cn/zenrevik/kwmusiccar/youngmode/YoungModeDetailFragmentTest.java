/*
 * Drives the young-mode detail page inside a launched MainActivity. It opens a book from the list,
 * then checks the header, chapter paging by pull gestures, the page picker dialog, the sort
 * toggle, playback through PlayProxy with the recent-chapter bar, and the error state for an
 * unknown book. Each view lookup idles the main looper and runs out the LATENCY_MS delay first, so
 * assertions see the page after pending replies and navigation have landed.
 */
package cn.zenrevik.kwmusiccar.youngmode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.open.CatalogueServer;
import cn.zenrevik.kwmusiccar.MainActivity;
import cn.zenrevik.service.PlayProxy;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class YoungModeDetailFragmentTest {

    /**
     * setup() creates, starts and resumes the activity, and JUnit builds a new test instance for
     * each test method, so every test starts from a fresh launch.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Runs everything due now, then advances the clock by LATENCY_MS so that catalogue replies
     * posted with that delay are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CatalogueServer.LATENCY_MS));
    }

    /**
     * Idling before the lookup lets a view that appears only after a pending reply or navigation
     * be found.
     */
    private <T extends View> T view(int id) {
        idle();
        return activity.findViewById(id);
    }

    /** Opens the detail page of the list's book at position. */
    private RecyclerView open(int position) {
        ((RecyclerView) view(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // view() idles first, so the click's navigation and the chapter reply have both arrived
        // before the chapter list is looked up.
        return view(R.id.recycle_view);
    }

    private String row(RecyclerView chapters, int position) {
        return ((TextView) chapters.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /** Drags up at the end of the chapters (load more), or down at their top (refresh). */
    private int drag(RecyclerView chapters, boolean up) {
        // Being at the last row makes an upward drag a load-more, and being at row 0 makes a
        // downward drag a refresh.
        chapters.scrollToPosition(up ? chapters.getAdapter().getItemCount() - 1 : 0);
        View layout = view(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and x = 50. The drag covers 150 pixels from y =
        // 200, either up to 50 or down to 350.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, up ? 50 : 350, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, up ? 50 : 350, 0));
        // The count is read only after the reply to the pull has been delivered.
        idle();
        return chapters.getAdapter().getItemCount();
    }

    private ListAdapter pickerLabels() {
        view(R.id.re_select).performClick();
        return ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
    }

    @Test
    public void headerChapterPagesPickerAndSort() {
        RecyclerView chapters = open(0);
        assertEquals("小马过河", ((TextView) view(R.id.text_title)).getText().toString());
        String desc1 = ((TextView) view(R.id.text_desc1)).getText().toString();
        String desc2 = ((TextView) view(R.id.text_desc2)).getText().toString();
        // Only the combined length is checked, so the description may break between the two lines
        // at any point.
        assertEquals(83, (desc1 + desc2).length());
        assertEquals(View.VISIBLE, view(R.id.re_more).getVisibility());
        view(R.id.re_more).performClick();
        assertEquals("小马过河", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The book has 65 chapters in pages of 30. The first pull up adds page two (60) and the
        // second adds the last 5 (65). A third gets an empty page, which CatalogueServer answers
        // with null, so the count stays at 65. Pulling down at the top keeps 65.
        assertEquals(30, chapters.getAdapter().getItemCount());
        assertEquals(60, drag(chapters, true));
        assertEquals(65, drag(chapters, true));
        assertEquals(65, drag(chapters, true));
        assertEquals(65, drag(chapters, false));

        // With 65 chapters in pages of 30 there are three labels: 1-30, 31-60 and 61-65.
        ListAdapter labels = pickerLabels();
        assertEquals(3, labels.getCount());
        assertEquals("61-65", labels.getItem(2));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        // Picking the third page loads only chapters 61 to 65. Each pull down then puts an earlier
        // page before them, 30 to give 35 and 30 more to give 65. A third pull finds nothing
        // before chapter 1.
        assertEquals(5, chapters.getAdapter().getItemCount());
        assertEquals("第61集", row(chapters, 0));
        assertEquals(35, drag(chapters, false));
        assertEquals(65, drag(chapters, false));
        assertEquals(65, drag(chapters, false));
        assertEquals("第1集", row(chapters, 0));

        // After page two is picked, the sort toggle reloads from the first page of the reversed
        // order. That page holds 30 rows from chapter 65 down, and a pull down at its top adds
        // nothing.
        pickerLabels();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        view(R.id.re_sort).performClick();
        idle();
        assertEquals("倒序", ((TextView) view(R.id.tv_sort)).getText().toString());
        assertEquals(30, chapters.getAdapter().getItemCount());
        assertEquals("第65集", row(chapters, 0));
        assertEquals(30, drag(chapters, false));
    }

    @Test
    public void pageLabelsEndWithASingleChapter() {
        open(1);
        ListAdapter labels = pickerLabels();
        assertEquals("31-60", labels.getItem(1));
        assertEquals("61", labels.getItem(2));
    }

    @Test
    public void chapterClickPlaysAndRecentBarContinues() {
        RecyclerView chapters = open(2);
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // CatalogueServer numbers rids as bookId * 1000 + chapter, so 3 * 1000 + 2 = 3002 is
        // chapter 2 of book 3, the second row in forward order.
        assertEquals(3002, PlayProxy.getInstance().getChapter().mRid);
        int playing = activity.getColor(R.color.youngmode_playing);
        assertEquals(playing, ((TextView) chapters.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
        // Setting PAUSE notifies the PLAY_STATE listeners, and the row must then lose its playing
        // colour.
        PlayProxy.getInstance().setStatus(PlayProxy.Status.PAUSE);
        idle();
        assertEquals(activity.getColor(R.color.shallow_text), ((TextView) chapters.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());

        // Going back and reopening the same book must show the bar for the last chapter played.
        // Clicking that bar resumes the chapter with status PLAYING.
        view(R.id.img_icon_back).performClick();
        open(2);
        assertEquals(View.VISIBLE, view(R.id.rl_recent_chapter).getVisibility());
        assertEquals("上次听到：第2集", ((TextView) view(R.id.tv_recent)).getText().toString());
        view(R.id.rl_recent_chapter).performClick();
        assertEquals(PlayProxy.Status.PLAYING, PlayProxy.getInstance().getStatus());
        assertEquals(3002, PlayProxy.getInstance().getChapter().mRid);
    }

    @Test
    public void unknownBookShowsErrorAndRetries() {
        // Id 999 is not in the catalogue, so findBook throws and the book request answers null.
        Bundle args = new Bundle();
        args.putLong("id", 999);
        // Lets the launch and first list reply finish before navigating.
        view(R.id.recycler);
        Navigation.findNavController(activity, R.id.nav_host_fragment_container).navigate(R.id.YoungModeDetailFragment, args);
        View error = view(R.id.state_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        // This is read without idling, so it sees the loading state before the retried request's
        // reply arrives. The next view() call idles, and the null reply brings the error back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.state_loading).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.state_error).getVisibility());
    }
}
