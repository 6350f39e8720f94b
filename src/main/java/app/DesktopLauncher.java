package app;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.di.AppModule;
import app.game.platform.Platform;

/**
 * Stand-in for the phone's launcher: runs the app in a desktop window, with no Activity.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Chess");
        config.setWindowedMode(640, 640);
        new Lwjgl3Application(new ChessApp(new AppModule(null), Platform.DEFAULT), config);
    }
}
