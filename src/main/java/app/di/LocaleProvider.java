/*
 * Returns the ChessSideResolver from resolverSourceProvider unchanged. The resolver is fetched
 * before the ChessModule null check, so the source provider runs even when module is null and the
 * call then throws. A null resolver fails the Preconditions check.
 */
package app.di;

import chess.side.ChessSideResolver;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleProvider implements Factory {
    public final ChessModule module;

    public final Provider<ChessSideResolver> resolverSourceProvider;

    public LocaleProvider(ChessModule module, Provider<ChessSideResolver> resolverSourceProvider) {
        this.module = module;
        this.resolverSourceProvider = resolverSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        ChessSideResolver resolver = resolverSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        return resolver;
    }
}
