/*
 * Builds a new ActivityDialog for the injected Activity on each get() call, passing the constant 9
 * to its constructor and setting its enabled field before returning it.
 */
package app.di;

import android.app.Activity;

import app.dialog.ActivityDialog;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDialogProvider implements Factory {
    public final AppModule module;

    public final Provider<Activity> activityProvider;

    public ActivityDialogProvider(AppModule module, Provider<Activity> activityProvider) {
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
        ActivityDialog dialog = new ActivityDialog(activity, 9);
        // Set after construction, so the dialog is always handed out with enabled false, whatever
        // the constructor sets.
        dialog.enabled = false;
        Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
}
