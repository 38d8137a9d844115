package config;

import android.view.ViewGroup;

import adapter.BaseRecyclerAdapter;
import imageloader.CornerTransform;
import imageloader.ImageLoader;

import java.util.function.Supplier;

/**
 * App-wide settings: the rounded-corner transformation, the label style and the factory that may
 * supply list rows in place of an adapter's own.
 */
public class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    /** The default factory supplies no rows, so adapters inflate their own. */
    public static Supplier<HolderFactory> holderFactory = () -> (adapter, parent, viewType) -> null;

    private boolean roundedLabelStyle;

    public interface HolderFactory {
        BaseRecyclerAdapter.BaseViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent, int viewType);
    }

    public CornerTransform roundedCorners() {
        return ImageLoader.getDefaultTransformation();
    }

    public boolean isRoundedLabelStyle() {
        return roundedLabelStyle;
    }
}
