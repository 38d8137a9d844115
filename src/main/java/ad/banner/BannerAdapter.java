/*
 * Builds the pages of a banner carousel, choosing layout, holder class and image options from the
 * single AdType given at construction. Every position reports the same view type, so one holder
 * kind serves the whole list. Each holder builds its image-request options once in its
 * constructor. It finds its ImageView in initView, and in bindData it loads the ad's picture URL
 * with centre cropping, no animation and rounded corners. Holders differ in corner radius, target
 * size, corner transform and whether they skip ads that have no picture.
 */
package ad.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenrevik.base.imageloader.glide.KwRequestOptions;
import cn.zenrevik.base.log.Logger;
import cn.zenrevik.base.util.StringUtils;
import cn.zenrevik.commercialization.AdType;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;

import java.util.List;

import admodel.AdInfo;

import config.AppConfig;
import imageloader.CornerTransform;
import imageloader.ImageLoader;

public class BannerAdapter implements BannerViewHolderFactory {
    private List<AdInfo> adInfos;
    private Context context;
    /**
     * Fixes both the view type and the holder class for every position in this adapter.
     */
    private AdType adType;

    public BannerAdapter(Context context, List<AdInfo> adInfos, AdType adType) {
        this.context = context;
        this.adInfos = adInfos;
        this.adType = adType;
    }

    @Override
    public int getViewType(int position) {
        // The position is ignored, so mixing ad types needs separate adapters.
        return adType.getViewType();
    }

    @Override
    public BannerViewHolder createViewHolder(ViewGroup parent, int viewType) {
        BannerViewHolder holder;

        // VIP and billboard share one holder, as do the two search-list types and the two
        // recommend types. Any type not listed falls to DefaultBannerHolder.
        switch (adType) {
            case HOME_BANNER:
                // Every holder looks up adapter_banner_item_img, so both layouts used here must
                // contain that id.
                View homeTabPage = LayoutInflater.from(context).inflate(R.layout.adapter_banner_home_tab, parent, false);
                holder = new HomeBannerHolder(context, homeTabPage);
                break;
            case VIP_BANNER:
            case BILLBOARD_BANNER:
                View vipPage = LayoutInflater.from(context).inflate(R.layout.adapter_banner_home_tab, parent, false);
                holder = new BillboardBannerHolder(context, vipPage);
                break;
            case SEARCH_AD:
                View searchPage = LayoutInflater.from(context).inflate(R.layout.adapter_banner_home_tab, parent, false);
                holder = new SearchAdHolder(context, searchPage);
                break;
            case SEARCH_ALBUM_BANNER:
            case SEARCH_MUSIC_AD:
                // Search-list types and the default use the item layout, while all other cases use
                // the home-tab layout.
                View albumPage = LayoutInflater.from(context).inflate(R.layout.adapter_banner_item, parent, false);
                holder = new SearchItemHolder(context, albumPage);
                break;
            case LIB_VER_BANNER:
            case RECOMMAND_VER_BANNER:
                View recommendPage = LayoutInflater.from(context).inflate(R.layout.adapter_banner_home_tab, parent, false);
                holder = new RecommendBannerHolder(context, recommendPage);
                break;
            default:
                View defaultPage = LayoutInflater.from(context).inflate(R.layout.adapter_banner_item, parent, false);
                holder = new DefaultBannerHolder(context, defaultPage);
                break;
        }

        return holder;
    }

    /**
     * Fallback holder: corners of x12 via CornerTransform and no size override, unlike
     * the other holders.
     */
    private static class DefaultBannerHolder extends BannerViewHolder<AdInfo> {
        /**
         * Stays null until initView runs, so bindData must come after initView.
         */
        private ImageView imageView;
        private KwRequestOptions requestOptions;

        public DefaultBannerHolder(Context context, View itemView) {
            super(itemView);
            int radius = context.getResources().getDimensionPixelOffset(R.dimen.x12);
            // The radius is in pixels from the x12 dimension, and the context is kept inside
            // CornerTransform.
            requestOptions = ImageLoader.newOptions().centerCrop().dontAnimate().transform(new CornerTransform(context, radius));
        }

        private void bindAd(AdInfo adInfo) {
            // The picture is not checked here, unlike in the two search holders.
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.with(KwApp.getInstance()).load(adInfo.pic).apply(requestOptions).into(imageView);
        }

        @Override
        public void initView(View itemView) {
            imageView = itemView.findViewById(R.id.adapter_banner_item_img);
        }

        @Override
        public void bindData(AdInfo data) {
            bindAd(data);
        }
    }

    private static class HomeBannerHolder extends BannerViewHolder<AdInfo> {
        private ImageView imageView;
        private KwRequestOptions requestOptions;

        /**
         * Uses the x32 radius and the rounded-corner transform from AppConfig. Only the width is
         * given a dimension (x400), and the other override argument is -1.
         */
        public HomeBannerHolder(Context context, View itemView) {
            super(itemView);
            int radius = context.getResources().getDimensionPixelOffset(R.dimen.x32);
            requestOptions = ImageLoader.newOptions().override(context.getResources().getDimensionPixelSize(R.dimen.x400), -1).centerCrop().dontAnimate().fitCenter().transform(AppConfig.INSTANCE.roundedCorners().withRadius(radius));
        }

        private void bindAd(AdInfo adInfo) {
            imageView.setVisibility(View.VISIBLE);
            // A null adInfo fails on the field access, because this holder has no guard.
            ImageLoader.with(KwApp.getInstance()).load(adInfo.pic).apply(requestOptions).into(imageView);
        }

        @Override
        public void initView(View itemView) {
            imageView = itemView.findViewById(R.id.adapter_banner_item_img);
        }

        @Override
        public void bindData(AdInfo data) {
            bindAd(data);
        }
    }

    private static class SearchItemHolder extends BannerViewHolder<AdInfo> {
        private ImageView imageView;
        private KwRequestOptions requestOptions;

        /**
         * Uses the x12 radius. Only the height is fixed, to x120, and the width argument is -1.
         */
        public SearchItemHolder(Context context, View itemView) {
            super(itemView);
            int radius = context.getResources().getDimensionPixelOffset(R.dimen.x12);
            requestOptions = ImageLoader.newOptions().override(-1, context.getResources().getDimensionPixelSize(R.dimen.x120)).centerCrop().dontAnimate().fitCenter().transform(AppConfig.INSTANCE.roundedCorners().withRadius(radius));
        }

        private void bindAd(AdInfo adInfo) {
            // A null ad or empty picture returns early without changing visibility or image. A
            // reused view therefore keeps whatever it showed before.
            if (adInfo == null || !StringUtils.isNotEmpty(adInfo.pic)) {
                Logger.debug("BannerRecyclerViewHolderCreator", " banner adInfo is null or pic is null");
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.with(KwApp.getInstance()).load(adInfo.pic).apply(requestOptions).into(imageView);
        }

        @Override
        public void initView(View itemView) {
            imageView = itemView.findViewById(R.id.adapter_banner_item_img);
        }

        @Override
        public void bindData(AdInfo data) {
            bindAd(data);
        }
    }

    private static class SearchAdHolder extends BannerViewHolder<AdInfo> {
        private ImageView imageView;
        private KwRequestOptions requestOptions;

        /**
         * Same radius as the search-list holder but with a shorter x91 height. Here fitCenter is
         * chained before centerCrop, the reverse of the other holders.
         */
        public SearchAdHolder(Context context, View itemView) {
            super(itemView);

            int radius = context.getResources().getDimensionPixelOffset(R.dimen.x12);
            requestOptions = ImageLoader.newOptions().override(-1, context.getResources().getDimensionPixelSize(R.dimen.x91)).fitCenter().centerCrop().dontAnimate().transform(AppConfig.INSTANCE.roundedCorners().withRadius(radius));
        }

        private void bindAd(AdInfo adInfo) {
            // Same guard as the search-list holder: a missing picture leaves the view as it was.
            if (adInfo == null || !StringUtils.isNotEmpty(adInfo.pic)) {
                Logger.debug("BannerRecyclerViewHolderCreator", " banner adInfo is null or pic is null");
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.with(KwApp.getInstance()).load(adInfo.pic).apply(requestOptions).into(imageView);
        }

        @Override
        public void initView(View itemView) {
            imageView = itemView.findViewById(R.id.adapter_banner_item_img);
        }

        @Override
        public void bindData(AdInfo data) {
            bindAd(data);
        }
    }

    private static class BillboardBannerHolder extends BannerViewHolder<AdInfo> {
        private ImageView imageView;
        private KwRequestOptions requestOptions;

        /**
         * Serves both VIP and billboard banners and is the only holder that fixes both sides, x410
         * by x257.
         */
        public BillboardBannerHolder(Context context, View itemView) {
            super(itemView);

            int radius = context.getResources().getDimensionPixelOffset(R.dimen.x12);
            requestOptions = ImageLoader.newOptions()
                    .override(context.getResources().getDimensionPixelSize(R.dimen.x410), context.getResources().getDimensionPixelSize(R.dimen.x257))
                    .centerCrop()
                    .dontAnimate()
                    .fitCenter()
                    .transform(AppConfig.INSTANCE.roundedCorners().withRadius(radius));
        }

        private void bindAd(AdInfo adInfo) {
            // No null check: a null adInfo fails on the field access.
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.with(KwApp.getInstance()).load(adInfo.pic).apply(requestOptions).into(imageView);
        }

        @Override
        public void initView(View itemView) {
            imageView = itemView.findViewById(R.id.adapter_banner_item_img);
        }

        @Override
        public void bindData(AdInfo data) {
            bindAd(data);
        }
    }

    private static class RecommendBannerHolder extends BannerViewHolder<AdInfo> {
        private ImageView imageView;
        private KwRequestOptions requestOptions;

        /**
         * Mirrors the home holder, with the x32 radius, but with a narrower x368 width and the
         * height left as -1.
         */
        public RecommendBannerHolder(Context context, View itemView) {
            super(itemView);
            int radius = context.getResources().getDimensionPixelOffset(R.dimen.x32);
            requestOptions = ImageLoader.newOptions().override(context.getResources().getDimensionPixelSize(R.dimen.x368), -1).centerCrop().dontAnimate().fitCenter().transform(AppConfig.INSTANCE.roundedCorners().withRadius(radius));
        }

        private void bindAd(AdInfo adInfo) {
            // Shared by both recommend types, and the picture is loaded without a check.
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.with(KwApp.getInstance()).load(adInfo.pic).apply(requestOptions).into(imageView);
        }

        @Override
        public void initView(View itemView) {
            imageView = itemView.findViewById(R.id.adapter_banner_item_img);
        }

        @Override
        public void bindData(AdInfo data) {
            bindAd(data);
        }
    }
}
