/*
 * Returns a new ChessSideResolver on each get; InstanceHolder lazily holds one shared provider
 * instance.
 */
package chess.side;

import dagger.internal.Factory;

public final class ChessSideResolverProvider implements Factory {

  @Override public Object get() {
      return new ChessSideResolver();
  }

  public static final class InstanceHolder {
    public static final ChessSideResolverProvider instance = new ChessSideResolverProvider();
  }
}
