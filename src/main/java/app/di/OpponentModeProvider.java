/*
 * Chooses which player object to hand out based on the injected Platform: the OnlinePlayer for
 * GOOGLE and GOOGLE_INSTANT, and the OfflinePlayer for every other platform value. All three
 * providers are called on every get(), before the AppModule null check. Both player kinds are
 * therefore fetched even though only one is returned.
 */
package app.di;

import app.game.platform.Platform;
import app.player.OfflinePlayer;
import app.player.OnlinePlayer;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpponentModeProvider implements Factory {
    public final AppModule module;

    public final Provider<Platform> platformProvider;

    public final Provider<OnlinePlayer> onlineProvider;

    public final Provider<OfflinePlayer> offlinePlayerProvider;

    public OpponentModeProvider(AppModule module
        , Provider<Platform> platformProvider, Provider<OnlinePlayer> onlineProvider, Provider<OfflinePlayer> offlinePlayerProvider) {
        this.module = module;
        this.platformProvider = platformProvider;
        this.onlineProvider = onlineProvider;
        this.offlinePlayerProvider = offlinePlayerProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Platform platform = platformProvider.get();
        // Typed as Object so the same variable can later hold the OfflinePlayer instead.
        Object player = onlineProvider.get();
        OfflinePlayer offlinePlayer = offlinePlayerProvider.get();
        if (module == null) {
            throw null;
        }
        // only Google platforms use the online player
        if (platform != Platform.GOOGLE && platform != Platform.GOOGLE_INSTANT) {
            player = offlinePlayer;
        }
        Preconditions.checkNotNull(player, "Cannot return null from a non-@Nullable @Provides method");
        return player;
    }
}
