/*
 * Hands out the Activity held in AppModule.activity.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ActivityProvider implements Factory {
    public final AppModule module;

    public ActivityProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Activity activity = module.activity;
        // Throws a NullPointerException with this message if module.activity has not been set; a
        // null module itself fails one line earlier, on the field access.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
