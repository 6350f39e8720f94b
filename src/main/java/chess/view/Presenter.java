package chess.view;

/**
 * Shows an outcome of type RENDER, given a callback to run when it is done.
 */
public interface Presenter<RENDER extends Outcome> {

  void present(RENDER outcome, Runnable callback);

}
