package cn.zenrevik.mod.playcontrol;

import cn.zenrevik.service.PlayProxy;

/**
 * The player's status as the pages see it.
 */
public class PlayerState {

    public enum Status {
        STOP, BUFFERING, PLAYING, PAUSE, COMPLETE
    }

    public static Status getStatus() {
        return Status.valueOf(PlayProxy.getInstance().getStatus().name());
    }
}
