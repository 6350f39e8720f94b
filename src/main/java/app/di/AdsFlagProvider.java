/*
 * Returns a new AdsFlag built with false on every get() call, after checking the ChessModule
 * reference for null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.view.ads.AdsFlag;

import dagger.internal.Factory;

public final class AdsFlagProvider implements Factory {
    public final ChessModule module;

    public AdsFlagProvider(ChessModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Throws NullPointerException when module is null.
        if (module == null) {
            throw null;
        }
        AdsFlag flag = new AdsFlag(false);
        Preconditions.checkNotNull(flag, "Cannot return null from a non-@Nullable @Provides method");
        return flag;
    }
}
