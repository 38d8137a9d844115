/*
 * Checks that RadioTabAdapter shows a single row whose control container becomes the parent of the
 * HomeRadioView it is given. It also checks that the width argument is applied only in landscape
 * and only when it is above zero. The test starts under the land qualifier and switches to
 * portrait partway through with +port.
 */
package app.home.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;

import androidx.recyclerview.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.ui.homeradio.HomeRadioView;

@RunWith(RobolectricTestRunner.class)
public class RadioTabAdapterTest {

    private static int width(RecyclerView list, RadioTabAdapter adapter) {
        // Creates a fresh holder directly, outside the list's layout, and reads the width set on
        // its control container.
        return adapter.onCreateViewHolder(list, 0).itemView
                .findViewById(R.id.layout_recommand_songlist_control).getLayoutParams().width;
    }

    @Test
    @Config(qualifiers = "land")
    public void hostsTheRadioViewAndSetsTheWidthInLandscapeOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        HomeRadioView radioView = new HomeRadioView(activity);
        list.setAdapter(new RadioTabAdapter(radioView, 300));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getChildCount());
        ViewGroup control = list.getChildAt(0).findViewById(R.id.layout_recommand_songlist_control);
        assertSame(control, radioView.getParent());
        // In landscape, the 300 passed to the constructor reaches the control's layout params
        // unchanged.
        assertEquals(300, control.getLayoutParams().width);

        // width 0 keeps the layout's width, and so does portrait
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, width(list, new RadioTabAdapter(new HomeRadioView(activity), 0)));
        RuntimeEnvironment.setQualifiers("+port");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, width(list, new RadioTabAdapter(new HomeRadioView(activity), 300)));
    }
}
