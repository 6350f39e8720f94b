package chess.adapter;

import chess.rules.ChessVariant;
import f.b.c_2;

public final class ChessBoardAdapterProvider implements c_2 {
  public final j.a.a<ChessVariant> variantProvider;

  public ChessBoardAdapterProvider(j.a.a<ChessVariant> variantProvider) {
    this.variantProvider = variantProvider;
  }

  /**
   * Each call creates a new adapter around the variant supplied at that moment.
   */
  @Override public Object get() {
    return new ChessBoardAdapter(variantProvider.get());
  }
}
