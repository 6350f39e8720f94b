/*
 * Returns a new AppInfo.Builder seeded with the string "Chess" on each get() call; the caller gets
 * the builder itself, not a built AppInfo.
 */
package app.di;

import dagger.internal.Preconditions;

import core.AppInfo;

import dagger.internal.Factory;

public final class ChessAppNameProvider implements Factory {
  public final ChessModule module;

  public ChessAppNameProvider(ChessModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    AppInfo.Builder builder = new AppInfo.Builder("Chess");
    Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
