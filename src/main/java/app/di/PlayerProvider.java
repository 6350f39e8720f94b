/*
 * Returns the Player from playerSourceProvider as is. The source is consulted before the AppModule
 * null check, so it still runs when module is null and the call then throws NullPointerException.
 * A null Player fails the Preconditions check with the quoted message.
 */
package app.di;

import app.player.Player;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerProvider implements Factory {
    public final AppModule module;

    public final Provider<Player> playerSourceProvider;

    public PlayerProvider(AppModule module, Provider<Player> playerSourceProvider) {
        this.module = module;
        this.playerSourceProvider = playerSourceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Player player = playerSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(player, "Cannot return null from a non-@Nullable @Provides method");
        return player;
    }
}
