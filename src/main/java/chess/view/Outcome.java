package chess.view;

/**
 * Marker type for results a Presenter can display; it declares no members.
 */
public interface Outcome {

}
