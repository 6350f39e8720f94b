/*
 * Dagger factory that builds a new MicromaxEngineFactory on every get call, handing it the
 * logging-context provider itself rather than a resolved GameContext.
 */
package app.engine.micromax;

import game.logging.GameContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EngineFactoryProvider implements Factory {

    public final Provider<GameContext> loggerProvider;

    public EngineFactoryProvider(Provider<GameContext> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return new MicromaxEngineFactory(loggerProvider);
    }
}
