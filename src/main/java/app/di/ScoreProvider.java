/*
 * Passes the ChessBoardAdapter from adapterSourceProvider through unchanged. The adapter is
 * fetched first and the ChessModule null check comes after, so the source provider is invoked even
 * on calls that then throw. A null adapter fails the Preconditions check.
 */
package app.di;

import chess.adapter.ChessBoardAdapter;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreProvider implements Factory {
    public final ChessModule module;

    public final Provider<ChessBoardAdapter> adapterSourceProvider;

    public ScoreProvider(ChessModule module, Provider<ChessBoardAdapter> adapterSourceProvider) {
        this.module = module;
        this.adapterSourceProvider = adapterSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        ChessBoardAdapter adapter = adapterSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }
}
