package app.dialog;

import android.app.Activity;

/**
 * A dialog shown over an activity; it shows nothing while not enabled.
 */
public class ActivityDialog {
    public final Activity activity;
    public final int id;
    public boolean enabled = true;

    public ActivityDialog(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }
}
