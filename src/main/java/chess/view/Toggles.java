package chess.view;

/**
 * Reports whether something is hidden and whether it is visible, as two separate answers.
 */
public interface Toggles {

  boolean isHidden();

  boolean isVisible();

}
