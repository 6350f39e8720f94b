/*
 * Supplies a new ChessPosition on every get() call, built with whatever piece factory the injected
 * provider returns at that moment.
 */
package chess.rules;

import com.rensalix.serializable.chess.models.ChessPieceType;

import game.core.piece.PieceFactory;

public final class ChessPositionProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<PieceFactory<ChessPieceType>> provider;

  public ChessPositionProvider(final javax.inject.Provider<PieceFactory<ChessPieceType>> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new ChessPosition(provider.get());
  }
}
