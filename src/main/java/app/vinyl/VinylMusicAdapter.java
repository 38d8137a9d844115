/*
 * A RecyclerView adapter for vinyl song rows, each wrapping a Music, showing title, artist, a
 * 1-based index, a VIP badge, file size and duration. appendItems adds rows and redraws the whole
 * list. setSourceName and setHighlighted set adapter-wide values that later binds read. A full
 * bind styles the row playing in the player with a bold title, a deep background and a play icon
 * that animates while playing or buffering. setHighlighted sends payload 0, so rows only change
 * text colors without a rebind. onCreateViewHolder inflates item_vinyl_music only when the
 * configured holder factory returns null.
 */
package app.vinyl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import config.AppConfig;

import cn.zenrevik.base.bean.Music;
import cn.zenrevik.base.bean.vinylquku.VinylMusicInfo;
import cn.zenrevik.base.log.Logger;
import cn.zenrevik.base.util.ColorUtils;
import cn.zenrevik.base.util.StringUtils;
import cn.zenrevik.base.util.ViewLabelUtils;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;
import cn.zenrevik.mod.playcontrol.PlayerStateManager;
import cn.zenrevik.service.PlayProxy;

import playback.PlayProxyHelper;

import theme.ThemeManager;

import adapter.BaseRecyclerAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class VinylMusicAdapter extends BaseRecyclerAdapter {

    public static class VinylViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        protected final Context context;

        protected TextView titleView;

        protected TextView indexView;

        protected TextView artistView;

        protected TextView sizeView;

        protected TextView durationView;

        protected ImageView vipView;

        protected ImageView playView;

        /**
         * Looks up all seven child views once. The title uses the id text from androidx.media's R
         * and the rest use the app's R. An id missing from the layout leaves its field null, and
         * bind would then fail on it.
         */
        public VinylViewHolder(View root) {
            super(root);
            this.context = root.getContext();
            this.titleView = root.findViewById(androidx.media.R.id.text);
            this.indexView = root.findViewById(R.id.text_index);
            this.artistView = root.findViewById(R.id.text_artist);
            this.sizeView = root.findViewById(R.id.tv_size);
            this.durationView = root.findViewById(R.id.tv_duration);
            this.vipView = root.findViewById(R.id.img_vip);
            this.playView = root.findViewById(R.id.img_play);
        }


        public void bind(VinylMusicAdapter adapter, VinylMusicInfo info, int index, String source, boolean isActive) {
            Music music = info.getMusic();
            // Returning early leaves every view as the previous row left it, since holders are
            // reused.
            if (music == null) {
                return;
            }
            // Writes the source onto the shared Music object, so the change outlives this bind.
            music.source = source;
            this.titleView.setText(music.name);
            ViewLabelUtils.bindLabel(this.itemView, music.name);
            ViewLabelUtils.addLabel("VinylMusicAdapter", music.name);
            this.artistView.setText(music.artist);
            // Shows position plus one, so position 0 displays 1.
            this.indexView.setText(StringUtils.format("%d", index + 1));
            // The VIP badge is hidden only when the vip type is 0.
            this.vipView.setVisibility(music.getVipType() == 0 ? View.GONE : View.VISIBLE);
            if (PlayerStateManager.getInstance().isCurrent(music)) {
                this.indexView.setVisibility(View.GONE);
                this.playView.setVisibility(View.VISIBLE);
                PlayProxy.Status status = PlayProxyHelper.getInstance().getStatus();
                // Only PLAYING and BUFFERING animate; any other status, such as paused, shows the
                // still frame.
                if (status == PlayProxy.Status.PLAYING || status == PlayProxy.Status.BUFFERING) {
                    this.playView.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.anim_page_playing));
                    // The themed anim_page_playing drawable must be an AnimationDrawable or this
                    // cast throws ClassCastException; setOneShot(false) makes it loop until
                    // another drawable replaces it.
                    AnimationDrawable drawable = (AnimationDrawable) this.playView.getDrawable();
                    drawable.setOneShot(false);
                    drawable.start();
                } else {
                    this.playView.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.gif_00000));
                }
                // The other branch resets the style to NORMAL because holders are recycled.
                this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.shape_bg_item_music_deep));
            } else {
                this.indexView.setVisibility(View.VISIBLE);
                this.playView.setVisibility(View.GONE);
                // Swapping in the still frame drops any running animation left from an earlier
                // bind of this holder.
                this.playView.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.gif_00000));
                this.itemView.setBackground(null);
                this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Size and duration arrive as strings and are converted by StringUtils. The formatted
            // size ends with a dash separator so it reads as one line with the duration view.
            String sizeText = Formatter.formatFileSize(this.context, StringUtils.toLong(info.getFileSize()));
            this.sizeView.setText(MessageFormat.format("{0}  -  ", sizeText));
            int totalSec = StringUtils.toInt(info.getDuration());
            // For example, a duration of 245 gives min 4 and sec 5, which text_song_time then
            // formats.
            int sec = totalSec % 60;
            int min = totalSec / 60;

            String durationText = StringUtils.format(KwApp.getInstance().getString(R.string.text_song_time), min, sec);
            this.durationView.setText(durationText);
            applyTextColors(isActive);
        }

        /**
         * Picks deep colors when active and shallow ones otherwise. Index, title and size get c1,
         * while artist and duration get c2. onBindViewHolder also calls this alone for payload
         * updates.
         */
        public void applyTextColors(boolean isActive) {
            int secondColor = ThemeManager.getInstance().getColor(isActive ? R.color.deep_text_c1 : R.color.shallow_text_c1);
            ColorUtils.setTextColor(secondColor, indexView, titleView, sizeView);
            int thirdColor = ThemeManager.getInstance().getColor(isActive ? R.color.deep_text_c2 : R.color.shallow_text_c2);
            ColorUtils.setTextColor(thirdColor, artistView, durationView);
        }
    }

    private List<VinylMusicInfo> items = new ArrayList<>();

    private String sourceName;

    private boolean highlighted;

    @Override
    @NonNull
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory gets the first chance to build a holder; a non-null result is used as is.
        BaseRecyclerAdapter.BaseViewHolder holder = AppConfig.holderFactory.get().createViewHolder(this, parent, viewType);
        if (holder != null) {
            return holder;
        }
        View view = LayoutInflater.from(KwApp.getInstance()).inflate(R.layout.item_vinyl_music, parent, false);
        return new VinylViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position, List<Object> payloads) {
        // Calls the two-argument super bind first. Any holder from the factory must be a
        // VinylViewHolder or this cast throws.
        super.onBindViewHolder(holder, position);
        VinylViewHolder vinylHolder = (VinylViewHolder) holder;

        // An empty payload list means a full bind, and payload 0, sent by setHighlighted, only
        // recolors. Any other payload does nothing beyond the super call.
        if (payloads.isEmpty()) {
            vinylHolder.bind(this, getItem(position), position, sourceName, highlighted);
        } else if (payloads.contains(0)) {
            vinylHolder.applyTextColors(highlighted);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VinylMusicInfo getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns a new list with one entry per item in order, including a null wherever an info has
     * no Music; an empty list gives an empty result.
     */
    public List<Music> toMusicList() {
        List<Music> result = new ArrayList<>();
        if (items == null || items.size() == 0) {
            return result;
        }
        for (VinylMusicInfo info : items) {
            result.add(info.getMusic());
        }
        return result;
    }

    public void appendItems(List<VinylMusicInfo> newItems) {
        // Appends rather than replaces, so repeated calls accumulate, and newItems must not be
        // null. notifyDataSetChanged then rebinds every visible row.
        items.addAll(newItems);
        Logger.info("VinylMusicAdapter", "setData " + newItems.size());
        notifyDataSetChanged();
    }

    public void setSourceName(String name) {
        // Read only on the next full bind; no notify is sent here.
        this.sourceName = name;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Covers every row with payload 0, which onBindViewHolder turns into a color-only update.
        notifyItemRangeChanged(0, getItemCount(), 0);
    }

}
