package msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Observers attached per message type (a MessageType, or an EventType in EventCenter); a Caller
 * is run once for each observer of its type, with that observer in ob.
 */
public class MessageManager {

    private static final MessageManager instance = new MessageManager();

    private final Map<Enum<?>, List<Object>> observers = new HashMap<>();

    protected MessageManager() {
    }

    public static MessageManager getInstance() {
        return instance;
    }

    public void attachMessage(Enum<?> type, Object observer) {
        List<Object> list = observers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(type, list);
        }
        list.add(observer);
    }

    public void detachMessage(Enum<?> type, Object observer) {
        List<Object> list = observers.get(type);
        if (list != null) {
            list.remove(observer);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void notifyObservers(Enum<?> type, Caller<T> caller) {
        List<Object> list = observers.get(type);
        if (list == null) {
            return;
        }
        for (Object observer : new ArrayList<>(list)) {
            caller.ob = (T) observer;
            caller.call();
        }
    }

    public abstract static class Caller<T> {
        public T ob;

        public abstract void call();
    }
}
