/*
 * Tests how RecommendViewHolder binds different item types, picks a play or pause icon from
 * PlayProxy's state, and tags clicks with the position. A holder is inflated from item_recommend
 * with a mode number. In mode 2 the icon is iv_play2 with the pause_deep drawable, and in mode 1
 * it is iv_play1 with icon_play or icon_pause. Icons are identified by the resource id their
 * drawable was created from. The player is set up through PlayProxy before each bind, because the
 * holder reads its state only when bind runs.
 */
package app.home.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import cn.zenrevik.base.bean.*;
import cn.zenrevik.base.bean.quku.AlbumInfo;
import cn.zenrevik.base.bean.quku.RadioInfo;
import cn.zenrevik.base.bean.vinylquku.VinylAlbumInfo;
import cn.zenrevik.bean.*;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.service.PlayProxy;
import imageloader.ImageLoader;
import span.CenterImageSpan;

@RunWith(RobolectricTestRunner.class)
public class RecommendViewHolderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> clicked = new ArrayList<>();

    private RecommendViewHolder<Object> holder(int mode) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_recommend, null);
        return new RecommendViewHolder<>(view, ImageLoader.newOptions(), mode, true);
    }

    private int icon(RecommendViewHolder<Object> holder, int id) {
        // Asks the Robolectric shadow which drawable resource the ImageView's current drawable was
        // loaded from.
        return shadowOf(((ImageView) holder.itemView.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private CharSequence text(RecommendViewHolder<Object> holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText();
    }

    @Test
    public void bindsEachTypeWithPlayIconAndTaggedClick() {
        // Playing music with id 5 makes a VIP song list with id 5 count as playing, so its icon is
        // the pause one.
        PlayProxy.getInstance().playMusic(PlayProxy.TYPE_MUSIC, 5, new Music());
        RecommendViewHolder<Object> h = holder(2);
        VipSongListInfo vip = new VipSongListInfo();
        vip.id = 5;
        // The listener receives the clicked view, whose tag is the position passed to bind, 3
        // here.
        h.bind(vip, 3, true, v -> clicked.add(v.getTag()));
        assertEquals(R.drawable.music_radio_pause_deep, icon(h, R.id.iv_play2));
        h.itemView.findViewById(R.id.iv_play2).performClick();
        assertEquals(Collections.singletonList(3), clicked);

        HiResZone.HiResModule module = new HiResZone.HiResModule();
        module.description = "Lossless";
        // Rebinding the same holder with a module shows its description in the artist field and
        // resets the icon to play.
        h.bind(module, 0, false, null);
        assertEquals("Lossless", text(h, R.id.tv_artist).toString());
        assertEquals(R.drawable.music_radio_play, icon(h, R.id.iv_play2));

        VinylAlbumInfo vinyl = new VinylAlbumInfo();
        vinyl.title = "Vinyl";
        vinyl.free = true;
        h.bind(vinyl, 0, false, null);
        Spanned name = (Spanned) text(h, R.id.tv_item_name);
        // A free vinyl album gets a CenterImageSpan over its first six characters, written as
        // [icon] plus a space before the title.
        assertEquals("[icon] Vinyl", name.toString());
        assertEquals(1, name.getSpans(0, 6, CenterImageSpan.class).length);

        RecommendViewHolder<Object> h1 = holder(1);
        AlbumInfo album = new AlbumInfo();
        album.id = 5;
        h1.bind(album, 0, false, null);
        assertEquals(R.drawable.icon_pause, icon(h1, R.id.iv_play1));
        // A playing album in mode 1 also shows the cover mask.
        assertEquals(View.VISIBLE, h1.itemView.findViewById(R.id.item_cover_mask).getVisibility());
    }

    @Test
    public void bookAndRadioRowsFollowTheirOwnPlayingRules() {
        RecommendViewHolder<Object> h = holder(1);
        BookBean book = new BookBean();
        book.mBookId = 7;
        PlayProxy.getInstance().playChapter(book, Collections.singletonList(new ChapterBean()), 0);
        AlbumInfo album = new AlbumInfo();
        album.id = 7;
        h.bind(album, 0, false, null);
        // A chapter of book 7 being played marks album 7 as playing.
        assertEquals(R.drawable.icon_pause, icon(h, R.id.iv_play1));
        PlayProxy.getInstance().setStatus(PlayProxy.Status.BUFFERING); // not playing for books
        h.bind(album, 0, false, null);
        assertEquals(R.drawable.icon_play, icon(h, R.id.iv_play1));

        PlayProxy.getInstance().playMusic(PlayProxy.TYPE_RADIO, 9, new Music());
        PlayProxy.getInstance().setStatus(PlayProxy.Status.BUFFERING);
        RadioInfo radio = new RadioInfo();
        radio.id = 9;
        h.bind(radio, 0, false, null);
        // A radio with id 9 counts as playing even while buffering, which is not the case for
        // books.
        assertEquals(R.drawable.icon_pause, icon(h, R.id.iv_play1));

        // a hi-res module of type 15 keeps the icon it had
        HiResZone.HiResModule module = new HiResZone.HiResModule();
        module.type = "15";
        h.bind(module, 0, false, null);
        assertEquals(R.drawable.icon_pause, icon(h, R.id.iv_play1));
    }
}
