/*
 * A separate MessageManager instance, so its observer map is not shared with
 * MessageManager.getInstance().
 */
package event;

import msg.MessageManager;

/**
 * The PLAY_STATE listeners, kept as MessageManager keeps its observers.
 */
public class EventCenter extends MessageManager {

    private static final EventCenter instance = new EventCenter();

    public static EventCenter getInstance() {
        return instance;
    }

    /**
     * Listeners are kept per type in attach order; registering one twice adds two entries.
     */
    public void register(EventType type, Object listener) {
        attachMessage(type, listener);
    }

    /**
     * Removes one entry of this listener.
     */
    public void unregister(EventType type, Object listener) {
        detachMessage(type, listener);
    }
}
