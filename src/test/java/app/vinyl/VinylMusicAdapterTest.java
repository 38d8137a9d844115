/*
 * Tests VinylMusicAdapter rows for vinyl tracks: index, name, formatted size, mm:ss duration, VIP
 * badge, and the look of the current track. The second track, passed to playMusic, is the current
 * one. It hides its index, shows a running AnimationDrawable and gets a background, while the
 * other row has no background. setHighlighted causes a colour-only rebind that leaves texts
 * untouched. With the player paused, the next full rebind replaces the animation with a still
 * image.
 */
package app.vinyl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Arrays;

import cn.zenrevik.base.bean.Music;
import cn.zenrevik.base.bean.vinylquku.VinylMusicInfo;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.service.PlayProxy;

@RunWith(RobolectricTestRunner.class)
public class VinylMusicAdapterTest {

    private static VinylMusicInfo info(long rid, int vip, String size, String sec) {
        // Size and duration are held as strings of bytes and seconds, which the row then formats.
        VinylMusicInfo info = new VinylMusicInfo();
        info.music = new Music();
        info.music.rid = rid;
        info.music.name = "Song" + rid;
        info.music.vipType = vip;
        info.fileSize = size;
        info.duration = sec;
        return info;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsRowsCurrentTrackAndColourPayload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        VinylMusicInfo first = info(1, 0, "2048", "245");
        VinylMusicInfo second = info(2, 1, "0", "59");
        PlayProxy.getInstance().playMusic(PlayProxy.TYPE_MUSIC, 8, second.music);
        VinylMusicAdapter adapter = new VinylMusicAdapter();
        adapter.appendItems(Arrays.asList(first, second));
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        // The index is 1-based, so the first row reads 1.
        assertEquals("1", text(row, R.id.text_index));
        assertEquals("Song1", text(row, R.id.text));
        // The formatted size is followed by a two-space dash separator that leads into the
        // duration.
        assertEquals(Formatter.formatFileSize(activity, 2048) + "  -  ", text(row, R.id.tv_size));
        // 245 seconds is 4 minutes and 5 seconds, written with two-digit fields as 04:05.
        assertEquals("04:05", text(row, R.id.tv_duration));
        // vipType 0 hides the badge, while the second track's vipType 1 shows it.
        assertEquals(View.GONE, row.findViewById(R.id.img_vip).getVisibility());
        assertNull(row.getBackground());

        View current = list.getChildAt(1);
        assertEquals(View.VISIBLE, current.findViewById(R.id.img_vip).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.text_index).getVisibility());
        ImageView play = current.findViewById(R.id.img_play);
        assertTrue(((AnimationDrawable) play.getDrawable()).isRunning());
        assertNotNull(current.getBackground());
        // toMusicList returns the rows' Music objects in adapter order.
        assertEquals(Arrays.asList(first.music, second.music), adapter.toMusicList());

        // payload 0: colours follow, texts are not bound again
        first.music.name = "Renamed";
        adapter.setHighlighted(true);
        shadowOf(Looper.getMainLooper()).idle();
        row = list.getChildAt(0);
        assertEquals("Song1", text(row, R.id.text));
        // With highlighting on, the title of a track that is not current takes deep_text_c1.
        assertEquals(activity.getColor(R.color.deep_text_c1), ((TextView) row.findViewById(R.id.text)).getCurrentTextColor());

        // a paused current track shows the still frame
        PlayProxy.getInstance().setStatus(PlayProxy.Status.PAUSE);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        play = list.getChildAt(1).findViewById(R.id.img_play);
        assertFalse(play.getDrawable() instanceof AnimationDrawable);
    }
}
