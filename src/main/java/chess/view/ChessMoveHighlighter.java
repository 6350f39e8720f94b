/*
 * Binds the generic move highlighter to chess piece types, chess moves and ChessMoveOutcome, so
 * present casts each outcome to ChessMoveOutcome.
 */
package chess.view;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import chess.common.observable.Observable;
import game.logging.GameContext;
import game.controller.DailyGameController;
import chess.event.EventBus;
import chess.event.GameEvent;
import chess.game.GameModel;
import chess.move.MoveFactoryProvider;
import chess.resource.ResourceStore;
import chess.ui.Board;

public class ChessMoveHighlighter extends MoveHighlighter<ChessPieceType, ChessPieceMove, ChessMoveOutcome> {

  public ChessMoveHighlighter(
      GameContext gameContext,
      Observable<MoveFactoryProvider<ChessPieceType, Cell, Dimension>> moveSupplierBus,
      Observable<Board<ChessPieceType, Cell, Dimension>> boardObservable,
      EventBus<GameEvent> eventBus,
      AssetManager manager,
      ResourceStore coordinates,
      DailyGameController<ChessPieceType, ChessPieceMove> selection,
      GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove> boardModel) {
    // The base constructor builds the three cell highlights and subscribes to REFRESH_VIEW events
    // and to the board observable, so a new instance is already connected.
    super(
        gameContext,
        moveSupplierBus,
        boardObservable,
        eventBus,
        manager,
        coordinates,
        selection,
        boardModel);
  }

}
