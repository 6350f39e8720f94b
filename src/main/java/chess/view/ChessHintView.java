/*
 * Binds the generic hint overlay to chess piece types and chess moves and adds no behaviour of its
 * own.
 */
package chess.view;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import chess.common.observable.Observable;
import game.logging.GameContext;
import game.controller.GameController;
import chess.event.EventBus;
import chess.event.GameEvent;
import chess.layout.BoardLayout;
import chess.resource.ResourceStore;
import chess.ui.Board;

public class ChessHintView extends AbstractHintView<ChessPieceType, ChessPieceMove> {

  public ChessHintView(
      GameContext gameContext,
      BoardLayout boardLayout,
      GameController<ChessPieceType, Cell, Dimension, ChessPieceMove> rules,
      ResourceStore coordinateMapper,
      AssetManager assets,
      EventBus<GameEvent> eventBus,
      Observable<Board<ChessPieceType, Cell, Dimension>> boardObservable) {
    // Each dependency goes straight to the base constructor, which subscribes to REFRESH_VIEW
    // events and to the board observable, so building the object already connects it.
    super(
        gameContext,
        boardLayout,
        rules,
        coordinateMapper,
        assets,
        eventBus,
        boardObservable);
  }

}
