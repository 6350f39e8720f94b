/*
 * Under Robolectric, checks that the activity providers return the activity held by AppModule,
 * build a disabled dialog on it, and record it through the callback.
 */
package app.di;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import app.dialog.ActivityDialog;
import core.ActivityCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityProvidersTest {
    @Test
    public void providersHandOutTheModulesActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppModule module = new AppModule(activity);
        ActivityProvider activityProvider = new ActivityProvider(module);
        assertSame(activity, activityProvider.get());

        ActivityDialog dialog = (ActivityDialog) new ActivityDialogProvider(module, activityProvider).get();
        assertSame(activity, dialog.activity);
        // The dialog starts disabled.
        assertFalse(dialog.enabled);

        // Clearing the static first proves that call() is what sets it.
        AppModule.currentActivity = null;
        ((ActivityCallback) new ActivityCallbackProvider(module, activityProvider).get()).call();
        assertSame(activity, AppModule.currentActivity);

        // A module built with a null activity makes ActivityProvider.get throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new ActivityProvider(new AppModule(null)).get());
    }
}
