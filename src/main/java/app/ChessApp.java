/*
 * Builds the dependency component when libGDX calls create, not in the constructor, and shows the
 * screen that component provides. The component field stays null until create has run.
 */
package app;

import com.badlogic.gdx.Game;

import app.di.AdModule;
import app.di.AppModule;
import app.di.ChessComponent;
import app.di.ChessModule;
import app.di.GameFactory;
import app.game.platform.Platform;
import core.Screen;

/**
 * The app: builds the object graph and shows the board screen.
 */
public class ChessApp extends Game {
    public final AppModule appModule;
    public final Platform platform;
    public ChessComponent component;

    public ChessApp(AppModule appModule, Platform platform) {
        this.appModule = appModule;
        this.platform = platform;
    }

    @Override
    public void create() {
        // Only the app module and the platform come from the launcher. The chess, game-factory and
        // ad modules are made new on each create.
        component = new ChessComponent(new ChessModule(), new GameFactory(), appModule, new AdModule(), platform);
        setScreen((Screen) component.screenProvider.get());
    }
}
