/*
 * Holds the view adapter that a player's presenter draws through.
 */
package app.player.ui;

import app.di.ViewAdapter;

public final class Presenter {
    public final ViewAdapter view;

    public Presenter(ViewAdapter view) {
        this.view = view;
    }
}
