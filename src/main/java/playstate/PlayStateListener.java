package playstate;

/**
 * PLAY_STATE listener; every callback is optional.
 */
public class PlayStateListener {

    public void onPlayStart() {
    }

    public void onPlayPause() {
    }

    public void onPlayStop() {
    }

    public void onPlayComplete() {
    }

    public void onBufferingChanged(boolean cached) {
    }
}
