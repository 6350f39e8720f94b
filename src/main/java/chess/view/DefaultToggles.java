/*
 * Fixed toggles that always report visible and never hidden.
 */
package chess.view;

public final class DefaultToggles implements Toggles {

  @Override
  public boolean isHidden() {
    return false;
  }

  @Override
  public boolean isVisible() {
    return true;
  }

}
