package observer;

/**
 * Told when the app comes to the foreground or goes to the background.
 */
public interface AppStateObserver {
    void onAppStateChanged();
}
