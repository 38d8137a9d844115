/*
 * Counts activities that are started and not yet stopped, and sends APP_STATE through
 * MessageManager only when that count leaves zero or returns to it. getInstance returns null until
 * onCreate has run.
 */
package cn.zenrevik.kwmusiccar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import msg.MessageManager;
import msgtype.MessageType;
import observer.AppStateObserver;

/**
 * The application: a static handle for code without a Context, and the APP_STATE message each time
 * the app comes to the foreground or goes to the background.
 */
public class KwApp extends Application implements Application.ActivityLifecycleCallbacks {

    private static KwApp instance;

    /**
     * Example: A starts (1, message), B starts (2), A stops (1), B stops (0, message).
     */
    private int startedActivities;

    public static KwApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so static helpers such as ScreenUtils can reach
        // the app from the first activity on.
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    private void notifyAppState() {
        MessageManager.getInstance().notifyObservers(MessageType.APP_STATE, new MessageManager.Caller<AppStateObserver>() {
            @Override
            public void call() {
                // The message carries no argument, so each observer must find out for itself which
                // way the app moved.
                ob.onAppStateChanged();
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            notifyAppState();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            notifyAppState();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
