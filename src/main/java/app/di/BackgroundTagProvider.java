/*
 * Creates a new BackgroundTag with the fixed name "background" on each get() call, after
 * confirming the ChessModule reference is not null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.view.background.BackgroundTag;

import dagger.internal.Factory;

public final class BackgroundTagProvider implements Factory {
    public final ChessModule module;

    public BackgroundTagProvider(ChessModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // throw null raises a NullPointerException, so a missing module fails before any tag is
        // made.
        if (module == null) {
            throw null;
        }
        BackgroundTag tag = new BackgroundTag("background");
        Preconditions.checkNotNull(tag, "Cannot return null from a non-@Nullable @Provides method");
        return tag;
    }
}
