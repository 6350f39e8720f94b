package app.game.platform;

/**
 * The store or channel a game build ships on; one per create* family of GameEntry.
 */
public enum Platform {
    GOOGLE,
    ANDROID_ALT,
    IOS,
    GOOGLE_INSTANT,
    NAMED,
    DEFAULT,
    WINDOWS
}
