package app.engine.micromax;

import com.boardgame.logging.LoggerFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EngineFactoryProvider implements Factory {

    public final Provider<LoggerFactory> engineFactoryProvider;

    public EngineFactoryProvider(Provider<LoggerFactory> engineFactoryProvider) {
        this.engineFactoryProvider = engineFactoryProvider;
    }

    @Override
    public Object get() {
        Provider<LoggerFactory> engineFactoryProvider0 = engineFactoryProvider;
        return new EngineFactory(engineFactoryProvider0);
    }
}
