/*
 * Reads the current book and status from the PlayProxy singleton on each call, keeping no state of
 * its own.
 */
package cn.zenrevik.mod.playcontrol;

import cn.zenrevik.bean.BookBean;
import cn.zenrevik.service.PlayProxy;

/**
 * The book being played, if any, and the player's status.
 */
public class PlayControlHelper {

    private static final PlayControlHelper instance = new PlayControlHelper();

    public static PlayControlHelper getInstance() {
        return instance;
    }

    public BookBean getNowPlayBook() {
        return PlayProxy.getInstance().getBook();
    }

    /**
     * Returns PlayProxy's own Status, unlike PlayerState, which maps it to a separate enum.
     */
    public PlayProxy.Status getPlayStatus() {
        return PlayProxy.getInstance().getStatus();
    }
}
