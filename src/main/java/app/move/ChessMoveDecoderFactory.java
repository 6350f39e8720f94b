/*
 * Dagger factory that resolves the board Dimension on each get call and wraps it in a new
 * ChessMoveDecoder, so every decoder uses the current binding.
 */
package app.move;

import com.rensalix.serializable.tile.Dimension;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChessMoveDecoderFactory implements Factory {
  public final Provider<Dimension> dimensionProvider;

  public ChessMoveDecoderFactory(Provider<Dimension> dimensionProvider) {
    this.dimensionProvider = dimensionProvider;
  }

  @Override
  public Object get() {
    Dimension dimension = dimensionProvider.get();
    return new ChessMoveDecoder(dimension);
  }
}
