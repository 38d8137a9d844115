/*
 * A Glide bitmap transformation that rounds corners. Its equality, hash and disk cache key all
 * come from the radius, so Glide can reuse cached results for equal radii.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded bitmap by a radius in pixels.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Prefix for the hash and cache key, which sets this transformation's cache entries apart from
     * another transformation's.
     */
    private static final String ID = "imageloader.CornerTransform";

    private final Context context;
    private final int radius;

    public CornerTransform(Context context, int radius) {
        this.context = context;
        this.radius = radius;
    }

    /**
     * Returns a new instance instead of changing this one, because radius is final and Glide
     * compares instances.
     */
    public CornerTransform withRadius(int radius) {
        return new CornerTransform(context, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used here; only the radius shapes the result.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // The context plays no part, so any two instances with the same radius are equal.
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes are ID with the radius appended in decimal; for example, radius 16 adds
        // the characters 16 after ID.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
