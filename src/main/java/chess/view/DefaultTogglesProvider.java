/*
 * Dagger factory whose get builds a new DefaultToggles on each call.
 */
package chess.view;

import dagger.internal.Factory;

public final class DefaultTogglesProvider implements Factory {

  // Shared instance of this factory
  public static final class SingletonHolder {
    public static final DefaultTogglesProvider INSTANCE = new DefaultTogglesProvider();
  }

  @Override
  public Object get() {
    return new DefaultToggles();
  }

}
