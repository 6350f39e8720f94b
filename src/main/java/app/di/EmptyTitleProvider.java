/*
 * A TitleProvider whose getTitle always returns the empty string.
 */
package app.di;

public class EmptyTitleProvider implements TitleProvider {


    @Override
    public String getTitle() {
        return "";
    }
}
