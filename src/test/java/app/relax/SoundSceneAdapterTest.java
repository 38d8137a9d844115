/*
 * Tests SoundSceneAdapter rows in landscape and in portrait. In landscape, a free scene's title
 * starts with a CenterImageSpan icon scaled to the tv_name_size dimension. A later
 * setFreeLabelVisible call recolours the titles through a partial update that leaves their text as
 * it was. In portrait, the free marker is instead a separate relax_free_label view that is visible
 * only on free scenes. The helper sets the scenes before attaching the adapter and idles the
 * looper, so rows are laid out before any child is read.
 */
package app.relax;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.zenrevik.base.bean.quku.SoundSceneInfo;
import cn.zenrevik.kwmusiccaDM.R;
import span.CenterImageSpan;

@RunWith(RobolectricTestRunner.class)
public class SoundSceneAdapterTest {

    private static SoundSceneInfo scene(String title, boolean free) {
        SoundSceneInfo info = new SoundSceneInfo();
        info.title = title;
        info.detail = title + " detail";
        info.free = free;
        return info;
    }

    private static RecyclerView show(SoundSceneAdapter adapter, SoundSceneInfo... scenes) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter.setScenes(Arrays.asList(scenes));
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static TextView title(RecyclerView list, int position) {
        // Treats the child index as the adapter position, which holds while the list is unscrolled
        // and starts from its first row.
        return list.getChildAt(position).findViewById(R.id.relax_list_item_title);
    }

    @Test
    @Config(qualifiers = "land")
    public void bindsScenesWithFreeIconAndRecoloursOnPayload() {
        SoundSceneInfo rain = scene("Rain", true);
        SoundSceneInfo wind = scene("Wind", false);
        SoundSceneAdapter adapter = new SoundSceneAdapter();
        RecyclerView list = show(adapter, rain, wind);

        Spanned name = (Spanned) title(list, 0).getText();
        assertEquals("[icon] Rain", name.toString());
        CenterImageSpan[] spans = name.getSpans(0, 6, CenterImageSpan.class);
        // Example: if tv_name_size is 24 px, the icon bounds become 48 wide and 24 high.
        int size = list.getResources().getDimensionPixelOffset(R.dimen.tv_name_size);
        // 40x20 icon scaled to the text height keeps its 2:1 ratio
        assertEquals(size, spans[0].getDrawable().getBounds().height());
        assertEquals(2 * size, spans[0].getDrawable().getBounds().width());
        assertEquals("Wind", title(list, 1).getText().toString());
        TextView detail = list.getChildAt(1).findViewById(R.id.relax_list_item_detail);
        assertEquals("Wind detail", detail.getText().toString());

        // The title is changed before setFreeLabelVisible, so the old title staying on screen
        // shows that the rebind is partial and changes only the colour, to deep_text.
        wind.title = "Storm";
        adapter.setFreeLabelVisible(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wind", title(list, 1).getText().toString());
        assertEquals(list.getContext().getColor(R.color.deep_text), title(list, 1).getCurrentTextColor());
    }

    @Test
    public void portraitRowsShowTheFreeLabelOnlyOnFreeScenes() {
        RecyclerView list = show(new SoundSceneAdapter(), scene("Rain", true), scene("Wind", false));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.relax_free_label).getVisibility());
        // Wind is not free, so its label is GONE rather than INVISIBLE and takes no space.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.relax_free_label).getVisibility());
        assertEquals("Rain", title(list, 0).getText().toString());
        TextView detail = list.getChildAt(1).findViewById(R.id.relax_list_item_detail);
        assertEquals("Wind detail", detail.getText().toString());
    }
}
