/*
 * Builds a new StoreInfo on each get() call from nine fixed string literals, including "Chess" and
 * a one-line description string. Nothing is taken from the ChessModule, which is only checked for
 * null.
 */
package app.di;

import dagger.internal.Preconditions;

import core.StoreInfo;

import dagger.internal.Factory;

public final class StoreInfoProvider implements Factory {
    public final ChessModule module;

    public StoreInfoProvider(ChessModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        StoreInfo storeInfo = new StoreInfo("https://games.example/play/sample-game", "com.example.game", "com.example.gamefree",
                "0000000001", "0000000002", "Chess", "The best classic Chess app for your device.",
                "https://images.example/icon.png",
                "chess");
        Preconditions.checkNotNull(storeInfo, "Cannot return null from a non-@Nullable @Provides method");
        return storeInfo;
    }
}
