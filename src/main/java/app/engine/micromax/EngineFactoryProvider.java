package app.engine.micromax;

import game.logging.GameContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EngineFactoryProvider implements Factory {

    public final Provider<GameContext> engineFactoryProvider;

    public EngineFactoryProvider(Provider<GameContext> engineFactoryProvider) {
        this.engineFactoryProvider = engineFactoryProvider;
    }

    @Override
    public Object get() {
        Provider<GameContext> engineFactoryProvider0 = engineFactoryProvider;
        return new EngineFactory(engineFactoryProvider0);
    }
}
