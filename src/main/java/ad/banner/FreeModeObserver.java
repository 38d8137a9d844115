package ad.banner;

import cn.zenrevik.commercialization.FreeModeType;

/**
 * Attached to MessageType.FREE_MODE: told each free-mode state change, and when the stored token
 * asks for a new sign-in.
 */
public interface FreeModeObserver {
    void onFreeModeChanged(FreeModeType type, long remainingSeconds);

    void onFreeModeTokenStatus();
}
