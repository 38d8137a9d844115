/*
 * Wraps Glide in a fluent Request: with() picks Glide's RequestManager from a Context or Fragment,
 * load() starts a builder, apply() adds options, and into() starts the load. It also builds option
 * sets with rounded-corner transforms sized in dp.
 */
package imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import cn.zenrevik.base.imageloader.glide.KwRequestOptions;
import cn.zenrevik.kwmusiccar.KwApp;
import imagetarget.ImageTarget;
import unit.UnitUtils;

/**
 * Image loading on Glide: with(...).load(url).apply(options).into(view or target).
 */
public class ImageLoader {

    /** Corner radius of the default transformation, in dp. */
    private static final float DEFAULT_CORNER_DP = 8.0F;

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Instance form of newOptions; each call gives a fresh options object.
     */
    public KwRequestOptions options() {
        return newOptions();
    }

    public static KwRequestOptions newOptions() {
        return new KwRequestOptions();
    }

    /**
     * Options for covers with rounded corners of the given radius in dp.
     */
    public static KwRequestOptions createOptions(int cornerDp) {
        // cornerDp goes through dp2px, so the radius scales with screen density.
        return newOptions().centerCrop()
                .transform(new CornerTransform(KwApp.getInstance(), UnitUtils.INSTANCE.dp2px(cornerDp)));
    }

    public static CornerTransform getDefaultTransformation() {
        // Makes a new 8 dp transform on each call; these still share cache entries through
        // CornerTransform's radius-based equals.
        return new CornerTransform(KwApp.getInstance(), UnitUtils.INSTANCE.dp2px(DEFAULT_CORNER_DP));
    }

    public static Request with(Context context) {
        // Glide ties the load to this context's lifecycle.
        return new Request(Glide.with(context));
    }

    public static Request with(Fragment fragment) {
        return new Request(Glide.with(fragment));
    }

    public static class Request {
        private final RequestManager manager;
        /**
         * Null until load() is called, so load must come before apply or into.
         */
        private RequestBuilder<Drawable> builder;

        Request(RequestManager manager) {
            this.manager = manager;
        }

        public Request load(String url) {
            builder = manager.load(url);
            return this;
        }

        public Request apply(KwRequestOptions options) {
            // Merges the options into the builder and returns the same Request for chaining.
            builder = builder.apply(options);
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void into(ImageTarget<?> target) {
            // The raw cast lets a target of any type parameter take the Drawable that the builder
            // loads.
            builder.into((Target) target);
        }
    }
}
