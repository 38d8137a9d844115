package cn.zenrevik.mod.playcontrol;

import cn.zenrevik.base.bean.Music;
import cn.zenrevik.service.PlayProxy;

/**
 * Answers whether a list, radio or track is the one the player holds.
 */
public class PlayerStateManager {

    private static final PlayerStateManager instance = new PlayerStateManager();

    public static PlayerStateManager getInstance() {
        return instance;
    }

    /** What is playing; its type is PlayProxy.TYPE_BOOK in book mode. */
    public PlayProxy getPlayInfo() {
        return PlayProxy.getInstance();
    }

    /** The list (album, song list) with this id is current and playing. */
    public boolean isCurrentPlaying(long id) {
        PlayProxy proxy = PlayProxy.getInstance();
        return proxy.getListId() == id && proxy.getStatus() == PlayProxy.Status.PLAYING;
    }

    public boolean isCurrentRadio(long id) {
        PlayProxy proxy = PlayProxy.getInstance();
        return proxy.getType() == PlayProxy.TYPE_RADIO && proxy.getListId() == id;
    }

    public boolean isCurrent(Music music) {
        Music current = PlayProxy.getInstance().getMusic();
        return current != null && music != null && current.rid == music.rid;
    }
}
