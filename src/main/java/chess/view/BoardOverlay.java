/*
 * Contract for an overlay that shows move hints for a coordinate and clears them.
 */
package chess.view;

import com.rensalix.serializable.tile.Coordinate;

public interface BoardOverlay<COORD extends Coordinate> {

  void showHintsFor(COORD cell);

  void clear();

}
