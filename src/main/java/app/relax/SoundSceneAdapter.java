/*
 * Lists sound scenes, each card showing a cover, a title that marks free scenes, and a detail
 * line. setScenes sets up placeholder image options and installs the list before a full refresh.
 * onBindViewHolder either does a full bind or, when payload 0 is present, only recolours the text;
 * setFreeLabelVisible requests that recolour for every row. Both the inflated layout and the cover
 * URL follow the current screen orientation.
 */
package app.relax;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zenrevik.base.bean.quku.SoundSceneInfo;
import cn.zenrevik.base.imageloader.glide.KwRequestOptions;
import cn.zenrevik.base.util.ScreenUtils;
import cn.zenrevik.base.util.ColorUtils;
import cn.zenrevik.kwmusiccaDM.R;

import adapter.BaseRecyclerAdapter;

import theme.ThemeManager;
import viewutils.ViewVisibilityUtils;
import imageloader.ImageLoader;
import config.AppConfig;
import span.CenterImageSpan;
import span.RoundedImageSpan;

import java.util.List;

public class SoundSceneAdapter extends BaseRecyclerAdapter {

    /**
     * When true the text uses the deep colour pair, when false the shallow pair; it is applied
     * through payload-0 refreshes.
     */
    private boolean freeLabelVisible;
    /**
     * Held by reference; a null list counts as empty.
     */
    private List<SoundSceneInfo> scenes;
    /**
     * Created on the first setScenes call and then kept, so its placeholder follows the
     * orientation at that moment.
     */
    private KwRequestOptions placeholderOptions;

    @Override
    public SoundSceneInfo getItem(int position) {
        // A null or empty list yields null; any other out-of-range position still goes to
        // List.get.
        if (getItemCount() == 0) {
            return null;
        }
        return scenes.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position);
        SoundSceneViewHolder sceneHolder = (SoundSceneViewHolder) holder;
        // No payload means a full rebind. A payload list that has entries but no 0 does nothing
        // beyond the base class binding.
        if (payloads.isEmpty()) {
            sceneHolder.bind(scenes.get(position), placeholderOptions, freeLabelVisible);
        } else if (payloads.contains(0)) {
            sceneHolder.updateTextColors(freeLabelVisible);
        }
    }

    @Override
    public int getItemCount() {
        if (scenes != null) {
            return scenes.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (ScreenUtils.isVerticalScreen()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relax_list_vertical, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relax_list, parent, false);
        }
        return new SoundSceneViewHolder(view);
    }

    public void setScenes(List<SoundSceneInfo> list) {
        if (placeholderOptions == null) {
            int placeholder = R.drawable.relax_placeholder;
            if (ScreenUtils.isVerticalScreen()) {
                placeholder = R.drawable.vertical_relax_placeholder;
            }
            placeholderOptions = ImageLoader.createOptions(1)
                    .placeholder(placeholder)
                    .error(placeholder);
        }
        scenes = list;
        // Any new list replaces everything shown, with no per-item change animations.
        notifyDataSetChanged();
    }

    public void setFreeLabelVisible(boolean visible) {
        // On an empty list the changed range covers zero items, so nothing is rebound.
        freeLabelVisible = visible;
        // 负载 0 表示只刷新文字颜色
        notifyItemRangeChanged(0, getItemCount(), 0);
    }

    public static class SoundSceneViewHolder extends BaseViewHolder {
        public ImageView coverView;
        public ImageView freeLabelView;
        public TextView titleView;
        public TextView detailView;

        public SoundSceneViewHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.relax_list_item_img);
            freeLabelView = view.findViewById(R.id.relax_free_label);
            titleView = view.findViewById(R.id.relax_list_item_title);
            detailView = view.findViewById(R.id.relax_list_item_detail);
        }

        /**
         * Returns early on a null scene, leaving the previous content in place. Layouts that have
         * a separate free label get the plain title, with the label shown or hidden. Layouts
         * without that label get the free marker inlined as an image span in the title.
         */
        public void bind(SoundSceneInfo sceneInfo, KwRequestOptions options, boolean isFreeAll) {
            if (sceneInfo == null) {
                return;
            }

            // 处理文字内容和图标逻辑
            detailView.setText(sceneInfo.getDetail());
            if (freeLabelView != null) {
                titleView.setText(sceneInfo.getTitle());
                if (sceneInfo.isFree()) {
                    ViewVisibilityUtils.show(freeLabelView);
                } else {
                    ViewVisibilityUtils.hide(freeLabelView);
                }
            } else {
                if (sceneInfo.isFree()) {
                    SpannableString spannableName = new SpannableString("[icon] " + sceneInfo.getTitle());

                    Drawable drawable = this.itemView.getResources().getDrawable(R.drawable.relax_if_free_1);
                    // 按 Txt 尺寸缩放
                    int tagHeight = drawable.getIntrinsicHeight();
                    int txtHeight = itemView.getResources().getDimensionPixelOffset(R.dimen.tv_name_size);
                    // Scales the tag to the text height while keeping its aspect ratio. For
                    // example, a 60x30 drawable with txtHeight 24 becomes 60*24/30 = 48 wide and
                    // 24 high. A zero intrinsic height keeps the intrinsic width, which also
                    // avoids dividing by zero.
                    drawable.setBounds(0, 0, tagHeight == 0 ? drawable.getIntrinsicWidth() : drawable.getIntrinsicWidth() * txtHeight / tagHeight, txtHeight);
                    // AppConfig chooses the span style: a rounded span, or a centred span aligned
                    // on the baseline.
                    if (AppConfig.INSTANCE.isRoundedLabelStyle()) {
                        spannableName.setSpan(new RoundedImageSpan(drawable), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableName.setSpan(new CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    titleView.setText(spannableName);
                } else {
                    titleView.setText(sceneInfo.getTitle());
                }
            }

            // 处理封面逻辑
            String coverUrl;
            // Portrait uses the scene's vertical image URL, and landscape uses the regular one.
            if (ScreenUtils.isVerticalScreen()) {
                coverUrl = sceneInfo.getVerticalImageUrl();
            } else {
                coverUrl = sceneInfo.getImageUrl();
            }
            ImageLoader.with(coverView.getContext()).load(coverUrl).apply(options).into(coverView);

            // Colours are applied last, so a full bind and a payload-0 refresh end with the same
            // colours.
            updateTextColors(isFreeAll);

        }

        /**
         * true gives deep_text for the title and deep_text_c1 for the detail; false gives the
         * matching shallow colours.
         */
        void updateTextColors(boolean isFree) {
            int color = ThemeManager.getInstance().getColor(
                    isFree ? R.color.deep_text : R.color.shallow_text
            );
            ColorUtils.setTextColor(color, titleView);
            ColorUtils.setTextColor(
                    ThemeManager.getInstance().getColor(isFree ? R.color.deep_text_c1 : R.color.shallow_text_c1),
                    detailView
            );
        }
    }
}
