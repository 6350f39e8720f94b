package chess.game;

import chess.rules.ChessVariant;
import f.b.c_2;
import game.logging.GameContext;

public final class ChessGameProvider implements c_2 {
  public final j.a.a<GameContext> contextProvider;
  public final j.a.a<ChessVariant> variantProvider;

  public ChessGameProvider(j.a.a<GameContext> contextProvider, j.a.a<ChessVariant> variantProvider) {
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  /**
   * Each call builds a new game from whatever both providers supply now. Nothing is cached.
   */
  @Override public Object get() {
    return new ChessGame(contextProvider.get(), variantProvider.get());
  }
}
