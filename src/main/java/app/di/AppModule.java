package app.di;

import android.app.Activity;

/**
 * Holds the Activity the app runs in; the desktop launcher gives none.
 */
public final class AppModule {
    /**
     * The activity last handed over by an ActivityCallback.
     */
    public static Activity currentActivity;

    public final Activity activity;

    public AppModule(Activity activity) {
        this.activity = activity;
    }

    public static void handleActivity(Activity activity) {
        currentActivity = activity;
    }
}
