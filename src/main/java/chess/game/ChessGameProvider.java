/*
 * Dependency-injection factory that creates a new ChessGame on every get call. It resolves the
 * context and then the variant from their providers each time.
 */
package chess.game;

import chess.rules.ChessVariant;
import dagger.internal.Factory;
import game.logging.GameContext;

public final class ChessGameProvider implements Factory {
  public final javax.inject.Provider<GameContext> contextProvider;
  public final javax.inject.Provider<ChessVariant> variantProvider;

  public ChessGameProvider(javax.inject.Provider<GameContext> contextProvider, javax.inject.Provider<ChessVariant> variantProvider) {
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  @Override public Object get() {
    return new ChessGame(contextProvider.get(), variantProvider.get());
  }
}
