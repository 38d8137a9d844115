/*
 * Reads the player's status straight from the PlayProxy singleton on each call; nothing is cached.
 */
package playback;

import cn.zenrevik.service.PlayProxy;

/**
 * The player's status for views.
 */
public class PlayProxyHelper {

    private static final PlayProxyHelper instance = new PlayProxyHelper();

    public static PlayProxyHelper getInstance() {
        return instance;
    }

    public PlayProxy.Status getStatus() {
        return PlayProxy.getInstance().getStatus();
    }
}
