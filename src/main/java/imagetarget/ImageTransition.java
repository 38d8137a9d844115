package imagetarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * The transition Glide hands with a loaded resource.
 */
public class ImageTransition {

    public final Transition<?> transition;

    public ImageTransition(Transition<?> transition) {
        this.transition = transition;
    }
}
