/*
 * Dependency-injection factory that builds a new ChessBoardAdapter on each get call, taking the
 * variant from its provider at that moment.
 */
package chess.adapter;

import chess.rules.ChessVariant;
import dagger.internal.Factory;

public final class ChessBoardAdapterProvider implements Factory {
  public final javax.inject.Provider<ChessVariant> variantProvider;

  public ChessBoardAdapterProvider(javax.inject.Provider<ChessVariant> variantProvider) {
    this.variantProvider = variantProvider;
  }

  @Override public Object get() {
    return new ChessBoardAdapter(variantProvider.get());
  }
}
