/*
 * Adapts Glide's CustomTarget so that subclasses get the transition wrapped in an ImageTransition.
 */
package imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A load target that receives the resource itself rather than a view.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onResourceReady(@NonNull T resource, @Nullable ImageTransition transition);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        // A null Glide transition stays null instead of being wrapped.
        onResourceReady(resource, transition == null ? null : new ImageTransition(transition));
    }

    /**
     * Left empty, so a cleared load leaves any resource a subclass holds untouched.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
