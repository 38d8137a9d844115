package cn.zenrevik.kwmusiccar.youngmode.recent;

import cn.zenrevik.bean.RecentBean;
import cn.zenrevik.mod.playcontrol.PlayerState;

/**
 * A book's recent record (null if none) and the player's status when it was read.
 */
public class RecentState {

    private final RecentBean recent;
    private final PlayerState.Status status;

    public RecentState(RecentBean recent, PlayerState.Status status) {
        this.recent = recent;
        this.status = status;
    }

    public RecentBean getRecent() {
        return recent;
    }

    public PlayerState.Status getStatus() {
        return status;
    }
}
