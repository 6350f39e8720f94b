/*
 * Wraps one View in an immutable holder with no behaviour of its own.
 */
package app.di;

import app.player.ui.View;

public final class ViewAdapter {
    public final View view;

    public ViewAdapter(View view) {
        this.view = view;
    }
}
