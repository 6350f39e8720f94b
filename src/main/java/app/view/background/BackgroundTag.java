/*
 * An unchangeable name that tags a background.
 */
package app.view.background;

public final class BackgroundTag {
    public final String name;

    public BackgroundTag(String name) {
        this.name = name;
    }
}
