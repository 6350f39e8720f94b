package chess.side;

import f.b.c_2;

public final class ChessSideResolverProvider implements c_2 {

  /**
   * Each call returns a new resolver.
   */
  @Override public Object get() {
      return new ChessSideResolver();
  }

  /**
   * The single shared provider is created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final ChessSideResolverProvider instance = new ChessSideResolverProvider();
  }
}
