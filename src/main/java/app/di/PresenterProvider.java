/*
 * Builds a new Presenter on each get() around a ViewAdapter that wraps the injected View. The View
 * is fetched before the AppModule null check, so viewProvider runs even when the call then throws.
 * Each call yields a fresh adapter and presenter.
 */
package app.di;

import app.player.ui.Presenter;
import app.player.ui.View;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterProvider implements Factory {
    public final AppModule module;

    public final Provider<View> viewProvider;

    public PresenterProvider(AppModule module
        , Provider<View> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        View view = viewProvider.get();
        if (module == null) {
            throw null;
        }
        Presenter presenter = new Presenter(new ViewAdapter(view));
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
