/*
 * Supplies an ActivityCallback whose body calls the static AppModule.handleActivity with the
 * injected Activity. Each get() fetches the Activity from activityProvider before checking module
 * for null. The lambda captures that Activity, so every returned callback stays bound to the
 * Activity fetched on that call.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import core.ActivityCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityCallbackProvider implements Factory {
    public final AppModule module;

    public final Provider<Activity> activityProvider;

    public ActivityCallbackProvider(AppModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Activity activity = activityProvider.get();
        if (module == null) {
            throw null;
        }
        ActivityCallback callback = () -> AppModule.handleActivity(activity);
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
        return callback;
    }
}
