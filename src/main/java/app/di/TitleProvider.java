/*
 * Declares one method that supplies a title string.
 */
package app.di;

public interface TitleProvider {
    String getTitle();
}
