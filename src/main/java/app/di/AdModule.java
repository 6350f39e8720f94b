package app.di;

/**
 * Stand-in for the ad module: no ad service is rebuilt; it only lets the ad providers run.
 */
public final class AdModule {
}
