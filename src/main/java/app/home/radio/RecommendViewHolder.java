/*
 * Binds one recommendation card for several catalogue item types: a cover, a title, an optional
 * subtitle and a play/pause button. bind first wires the play button click, then picks a
 * type-specific binder through an instanceof chain. Each binder loads the cover through
 * ImageLoader and sets the title through bindName. Most binders also ask the player state
 * singletons whether this item is the one playing, to choose the icon. displayMode is fixed at
 * construction and selects which of the two play icons is used; only modes 1 and 2 touch either
 * icon.
 */
package app.home.radio;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenrevik.base.bean.HiResZone;
import cn.zenrevik.base.bean.Music;
import cn.zenrevik.base.bean.VipSongListInfo;
import cn.zenrevik.base.bean.quku.AlbumInfo;
import cn.zenrevik.base.bean.quku.RadioInfo;
import cn.zenrevik.base.bean.quku.SongListInfo;
import cn.zenrevik.base.bean.vinylquku.VinylAlbumInfo;
import cn.zenrevik.base.imageloader.glide.KwRequestOptions;
import cn.zenrevik.base.log.Logger;
import cn.zenrevik.base.util.ColorUtils;
import cn.zenrevik.base.util.StringUtils;
import cn.zenrevik.bean.BookBean;
import cn.zenrevik.service.PlayProxy;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;
import cn.zenrevik.mod.playcontrol.PlayerStateManager;
import cn.zenrevik.mod.playcontrol.PlayControlHelper;

import adapter.BaseRecyclerAdapter;

import playback.PlayProxyHelper;
import span.CenterImageSpan;
import theme.ThemeManager;
import imageloader.ImageLoader;

public class RecommendViewHolder<T> extends BaseRecyclerAdapter.BaseViewHolder {

    private final ImageView coverView;
    private final TextView nameView;
    private final TextView artistView;
    private final ImageView playIcon1;
    private final ImageView playIcon2;
    private final View coverMask;
    /**
     * Image options passed in by the owner, used for every cover load except rounded song-list
     * covers.
     */
    private final KwRequestOptions requestOptions;

    /**
     * Mode 1 uses playIcon1 together with the cover mask, and mode 2 uses playIcon2 with selected
     * and normal drawable variants. Any other value leaves both icons with no click listener and
     * no image change.
     */
    private int displayMode = 0;
    private boolean showTitle = true;
    private boolean roundCorners = false;
    /**
     * Round-cover options built on first use and reused across binds of this holder; see
     * buildRoundOptions.
     */
    private KwRequestOptions cachedOptions = null;

    public RecommendViewHolder(View itemView, KwRequestOptions requestOptions, int displayMode, boolean showTitle) {
        super(itemView);

        View coverLayout = itemView.findViewById(R.id.layout_cover);
        coverView = itemView.findViewById(R.id.iv_item_cover);
        coverMask = itemView.findViewById(R.id.item_cover_mask);
        nameView = itemView.findViewById(R.id.tv_item_name);
        playIcon1 = itemView.findViewById(R.id.iv_play1);
        playIcon2 = itemView.findViewById(R.id.iv_play2);
        artistView = itemView.findViewById(R.id.tv_artist);
        ImageView label = itemView.findViewById(R.id.iv_recom_songlist_lable);

        this.requestOptions = requestOptions;
        this.displayMode = displayMode;
        this.showTitle = showTitle;
    }

    /**
     * In book mode, the album counts as playing only if the current book's id equals the album id
     * and the status is exactly PLAYING. In every other mode, PlayerStateManager.isCurrentPlaying
     * on the album id decides.
     */
    private void bindAlbum(AlbumInfo item, boolean isPlay) {
        bindName(item.getName(), isPlay);
        String coverUrl = item.getImageUrl();
        String albumCoverUrl = item.getCoverUrl();
        // For example, imageUrl "a" with coverUrl "b" loads "b"; a null or empty coverUrl falls
        // back to "a".
        if (!TextUtils.isEmpty(albumCoverUrl)) {
            coverUrl = albumCoverUrl;
        }
        ImageLoader.with(KwApp.getInstance()).load(coverUrl).apply(this.requestOptions).into(this.coverView);
        if (PlayerStateManager.getInstance().getPlayInfo().getType() == PlayProxy.TYPE_BOOK) { // 说书模式
            BookBean book = PlayControlHelper.getInstance().getNowPlayBook();
            if (book != null) {
                Logger.d("kuwolog", "getPlayStatus:" + PlayControlHelper.getInstance().getPlayStatus() + "nowPlayBook：" + book.mBookId + "item:" + item.getId() + item.getName());
            }
            // Only PLAYING counts here, so a book that is buffering shows the play icon rather
            // than pause.
            boolean isPlaying = book != null && book.mBookId == item.getId() && PlayControlHelper.getInstance().getPlayStatus() == PlayProxy.Status.PLAYING;
            updatePlayIcon(isPlay, isPlaying);
        } else {
            updatePlayIcon(isPlay, PlayerStateManager.getInstance().isCurrentPlaying(item.getId()));
        }
    }

    /**
     * The description goes into the subtitle, tinted with the deep colour when selected and the
     * shallow colour otherwise.
     */
    private void bindHiResModule(HiResZone.HiResModule item, boolean isPlay) {
        bindName(item.getName(), isPlay);
        ImageLoader.with(KwApp.getInstance()).load(item.getImageUrl()).apply(this.requestOptions).into(this.coverView);
        ColorUtils.setText(item.getDescription(), this.artistView);
        int color = ThemeManager.getInstance().getColor(isPlay ? R.color.deep_text_c2 : R.color.shallow_text_c2);
        ColorUtils.setTextColor(color, this.artistView);
        // A module whose type string equals "15" skips updatePlayIcon, so its icon keeps whatever
        // image the view already holds.
        if (!"15".equals(item.getType())) {
            updatePlayIcon(isPlay, PlayerStateManager.getInstance().isCurrentPlaying(item.getId()));
        }
    }

    /**
     * Sets the title, cover and artist subtitle only; the play icon is not updated for music
     * items.
     */
    private void bindMusic(Music item, boolean isPlay) {
        bindName(item.name, isPlay);
        ImageLoader.with(KwApp.getInstance()).load(item.imageUrl).apply(this.requestOptions).into(this.coverView);
        ColorUtils.setText(item.artist, this.artistView);
        int color = ThemeManager.getInstance().getColor(isPlay ? R.color.deep_text_c2 : R.color.shallow_text_c2);
        ColorUtils.setTextColor(color, this.artistView);
    }

    private void bindRadio(RadioInfo item, boolean isPlay) {
        bindName(item.getName(), isPlay);
        ImageLoader.with(KwApp.getInstance()).load(item.getImageUrl()).apply(this.requestOptions).into(this.coverView);
        // A radio counts as playing when it is the current radio and the status is PLAYING or
        // BUFFERING, so buffering already shows the pause icon.
        if (PlayerStateManager.getInstance().isCurrentRadio(item.getId())
                && (PlayProxyHelper.getInstance().getStatus() == PlayProxy.Status.PLAYING
                || PlayProxyHelper.getInstance().getStatus() == PlayProxy.Status.BUFFERING)) {
            updatePlayIcon(isPlay, true);
        } else {
            updatePlayIcon(isPlay, false);
        }
    }

    private void bindSongList(SongListInfo item, boolean isPlay) {
        bindName(item.getName(), isPlay);
        String coverUrl;
        // The song-list cover wins; the generic image URL is used only when the cover URL is
        // empty.
        if (StringUtils.isEmpty(item.getCoverUrl())) {
            // 无封面，拿默认封面
            coverUrl = item.getImageUrl();
        } else {
            coverUrl = item.getCoverUrl();
        }
        // Rounded covers apply only to song lists, and the rounded options replace the owner's
        // requestOptions entirely rather than being added to them.
        if (this.roundCorners) {
            ImageLoader.with(KwApp.getInstance()).load(coverUrl).apply(buildRoundOptions()).into(this.coverView);
        } else {
            ImageLoader.with(KwApp.getInstance()).load(coverUrl).apply(this.requestOptions).into(this.coverView);
        }
        updatePlayIcon(isPlay, PlayerStateManager.getInstance().isCurrentPlaying(item.getId()));
    }

    /**
     * Vinyl albums set the cover and the title but do not update the play icon.
     */
    private void bindVinylAlbum(VinylAlbumInfo item, boolean isPlay) {
        String coverUrl = item.getImageUrl();
        ImageLoader.with(KwApp.getInstance()).load(coverUrl).apply(this.requestOptions).into(this.coverView);
        CharSequence name = item.getTitle();
        if (item.isFree()) {
            // "[icon] " is seven characters long. The span from index 0 to 6 replaces exactly the
            // "[icon]" text with the drawable, leaving the space as a gap before the title.
            // Changing the placeholder text means changing the span end to match.
            SpannableString spannableName = new SpannableString("[icon] " + name);
            Drawable drawable = this.itemView.getResources().getDrawable(R.drawable.relax_if_free);
            // Bounds must be set before the span draws. Here the drawable keeps its intrinsic size
            // and is centred vertically against the title text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableName.setSpan(new CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            name = spannableName;
        }

        bindName(name, isPlay);
    }

    private void bindVipSongList(VipSongListInfo item, boolean isPlay) {
        bindName(item.getName(), isPlay);
        String coverUrl = item.getImageUrl();
        ImageLoader.with(KwApp.getInstance()).load(coverUrl).apply(this.requestOptions).into(this.coverView);
        updatePlayIcon(isPlay, PlayerStateManager.getInstance().isCurrentPlaying(item.getId()));
    }

    private KwRequestOptions buildRoundOptions() {
        // Built once per holder, the first time a rounded song list is bound.
        if (cachedOptions == null) {
            cachedOptions = new KwRequestOptions().centerCrop().dontAnimate()
                    .transform(ImageLoader.getDefaultTransformation());
        }
        return cachedOptions;
    }

    /**
     * The position is stored as the icon's tag so the listener can read it back from the clicked
     * view.
     */
    private void bindPlayClick(int position, View.OnClickListener onClickListener) {
        if (displayMode == 1) {
            this.playIcon1.setOnClickListener(onClickListener);
            this.playIcon1.setTag(position);
        } else if (this.displayMode == 2) {
            playIcon2.setOnClickListener(onClickListener);
            playIcon2.setTag(position);
        }
    }

    /**
     * isPlaying picks pause over play. isSelected matters only in mode 2, where it picks the deep
     * drawable pair; for example, mode 2, selected and playing gives music_radio_pause_deep.
     */
    private void updatePlayIcon(boolean isSelected, boolean isPlaying) {
        if (this.displayMode == 1) {
            int iconRes = isPlaying ? R.drawable.icon_pause : R.drawable.icon_play;
            // The mask is null-checked because not every layout has it; when present, mode 1
            // always makes it visible.
            if (this.coverMask != null) {
                this.coverMask.setVisibility(View.VISIBLE);
            }
            this.playIcon1.setImageResource(iconRes);
        } else if (displayMode == 2) {
            int iconRes;
            if (isSelected) {
                // 选中图标
                iconRes = isPlaying
                        ? R.drawable.music_radio_pause_deep
                        : R.drawable.music_radio_play_deep;
            } else {
                // 正常图标
                iconRes = isPlaying
                        ? R.drawable.music_radio_pause
                        : R.drawable.music_radio_play;
            }
            this.playIcon2.setImageResource(iconRes);
        }
    }

    /**
     * nameView is null-checked before text and visibility are set. When showTitle is false the
     * title is hidden with GONE, so it takes no space in the layout.
     */
    private void bindName(CharSequence name, boolean isSelected) {
        if (this.nameView != null) {
            this.nameView.setText(name);
            // 更新可见性
            this.nameView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
        // 更新标题字颜色
        int color = ThemeManager.getInstance().getColor(
                isSelected ? R.color.deep_text_c1 : R.color.shallow_text_c1
        );
        ColorUtils.setTextColor(color, this.nameView);
    }

    /**
     * Takes effect on the next bind of a song list; covers that are already loaded are not
     * reloaded.
     */
    public void setRoundCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }

    /**
     * Click wiring happens before type dispatch, so an item of an unlisted type still gets the
     * listener and position tag. The instanceof checks run top to bottom and the first match wins,
     * so an item that would also match a later check is bound by the earlier one.
     */
    public void bind(T item, int position, boolean isSelected, View.OnClickListener listener) {
        bindPlayClick(position, listener);
        if (item instanceof VipSongListInfo) {
            // VIP播放列表
            bindVipSongList((VipSongListInfo) item, isSelected);
        } else if (item instanceof VinylAlbumInfo) {
            // 黑胶
            bindVinylAlbum((VinylAlbumInfo) item, isSelected);
        } else if (item instanceof SongListInfo) {
            // 歌单
            bindSongList((SongListInfo) item, isSelected);
        } else if (item instanceof RadioInfo) {
            // 电台
            bindRadio((RadioInfo) item, isSelected);
        } else if (item instanceof AlbumInfo) {
            // 专辑
            bindAlbum((AlbumInfo) item, isSelected);
        } else if (item instanceof HiResZone.HiResModule) {
            // 无损专区
            bindHiResModule((HiResZone.HiResModule) item, isSelected);
        } else if (item instanceof Music) {
            // 音乐
            bindMusic((Music) item, isSelected);
        }
    }
}
