/*
 * Presents a move outcome by animating moved, captured and promoted pieces, and keeps three cell
 * highlights: the focus cell and the from and to cells of the last move. present refreshes the
 * highlights, builds one animation chain from the outcome, posts move, capture and promotion
 * events, and runs the caller's callback when the chain ends. The board comes through an
 * observable, and attachBoard must run before any highlight is repositioned. Board changes and
 * REFRESH_VIEW events redraw the highlights.
 */
package chess.view;

import com.google.common.collect.Iterables;
import com.google.common.base.Preconditions;
import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.move.ChessBasedPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import chess.animation.Action;
import chess.animation.Animation;
import chess.animation.ParallelAction;
import chess.common.observable.Observable;
import game.logging.GameContext;
import game.controller.DailyGameController;
import chess.event.CaptureEvent;
import chess.event.CheckEvent;
import chess.event.EventBus;
import chess.event.GameEvent;
import chess.event.GameEventType;
import chess.event.MoveEvent;
import chess.event.PromotionEvent;
import chess.game.GameModel;
import chess.game.GameState;
import chess.highlight.CellHighlight;
import chess.listener.board.BoardEventHandler;
import chess.move.MoveFactoryProvider;
import app.game.piece.PieceKind;
import chess.piece.PieceMoveEntry;
import chess.resource.ResourceStore;
import chess.scene.BoardChangeEvent;
import chess.ui.Board;
import chess.ui.BoardRenderer;

import java.util.ArrayList;
import java.util.List;

public class MoveHighlighter<TYPE extends PieceKind, MOVE extends ChessBasedPieceMove, DATA extends MoveOutcome<TYPE>> implements Presenter {

  public final Observable<MoveFactoryProvider<TYPE, Cell, Dimension>> moveSupplierBus;
  public final EventBus<GameEvent> eventBus;
  public final ResourceStore coordinates;
  public final DailyGameController<TYPE, MOVE> selection;
  public final GameModel<TYPE, Cell, Dimension, MOVE> boardModel;
  public final CellHighlight<Cell> checkedHighlight;
  public final CellHighlight<Cell> lastMoveHighlight;
  public final CellHighlight<Cell> lastMoveFromHighlight;

  public BoardRenderer<?> boardView;
  public boolean boardAttached;
  /**
   * One stored instance so that attachBoard removes from the old board's listeners the same object
   * it added.
   */
  public final BoardEventHandler handler = this::onStateChanged;

  public MoveHighlighter(
      GameContext gameContext,
      Observable<MoveFactoryProvider<TYPE, Cell, Dimension>> moveSupplierBus,
      Observable<Board<TYPE, Cell, Dimension>> boardObservable,
      EventBus<GameEvent> eventBus,
      AssetManager manager,
      ResourceStore coordinates,
      DailyGameController<TYPE, MOVE> selection,
      GameModel<TYPE, Cell, Dimension, MOVE> boardModel) {
    gameContext.getLogger(getClass());

    this.moveSupplierBus = moveSupplierBus;
    this.eventBus = eventBus;
    this.coordinates = coordinates;
    this.selection = selection;
    this.boardModel = boardModel;

    checkedHighlight = new CellHighlight<>(gameContext, manager, "PieceChecked.png", 0.95f);
    // Each highlight is set fully opaque right after it is built.
    checkedHighlight.alpha = 1;
    lastMoveHighlight = new CellHighlight<>(gameContext, manager, "PieceLastMove.png", 0.95f);
    lastMoveHighlight.alpha = 1;
    lastMoveFromHighlight = new CellHighlight<>(gameContext, manager, "PieceLastMoveFrom.png", 0.95f);
    lastMoveFromHighlight.alpha = 1;

    eventBus.subscribe(event -> {
        // A view refresh hides all three highlights and rebuilds them from the current focus cell
        // and move history.
        if (event.getType() == GameEventType.REFRESH_VIEW) {
          clearHighlights();
          updateHighlights();
        }
    });

    boardObservable.observe(this::attachBoard);
  }

  /** Graphical presentation of the move */
  @SuppressWarnings("unchecked")
  @Override
  public void present(Outcome outcome, Runnable callback) {
    DATA deltaOutcome = (DATA) outcome;
    // Highlights are rebuilt before any animation is set up, which also requires an attached
    // board.
    updateHighlights();

    // The animation supplier is read on each call, so the most recent value on the bus is used.
    MoveFactoryProvider moveAnimationDirector = moveSupplierBus.getValue();
    List<Animation> animations = new ArrayList<>();

    // Add all moved pieces
    for (PieceMoveEntry<TYPE, Cell> entry : deltaOutcome.getMovedPieces()) {
      // Moved pieces, up to two for one chess move, animate together inside one ParallelAction.
      animations.add(moveAnimationDirector.moveAnimation(entry.id, entry.cell));
    }

    // Add the captured piece
    Integer capturedId = deltaOutcome.getCapturedPiece();
    if (capturedId != null) {
      animations.add(moveAnimationDirector.captureAnimation(capturedId));
    }

    // Add parallel/composite animation showing all moved and captured pieces
    Animation animation = animations.isEmpty() ? new Action(() -> { }, "Empty") : new ParallelAction(animations);

    // Then remove the captured piece from the board
    if (capturedId != null) {
      Animation removePiece = moveAnimationDirector.removeAnimation(capturedId);

      // then runs the removal after the parallel animation ends. Example: a capture with promotion
      // plays move and capture together, then removal, then promotion.
      animation = animation.then(removePiece);
    }

    // Then show the promoted piece
    PieceMoveEntry<TYPE, Cell> promotedPiece = deltaOutcome.getPromotedPiece();
    if (promotedPiece != null) {
      Animation addNewPiece = moveAnimationDirector.promoteAnimation(promotedPiece.id, promotedPiece.type);

      animation = animation.then(addNewPiece);
    }

    // Exactly one of CaptureEvent or MoveEvent is posted, and a PromotionEvent is added when there
    // is a promotion.
    if (deltaOutcome.hasCapture()) {
      eventBus.post(new CaptureEvent());
    } else {
      eventBus.post(new MoveEvent());
    }
    if (deltaOutcome.hasPromotion()) {
      eventBus.post(new PromotionEvent());
    }

    // The callback is chained last, so it runs only after every earlier step in the chain has
    // finished.
    animation.then(new Action(callback, "Completed"))
        .start();
  }

  /**
   * Runs for each board the observable delivers: it moves the change listener to the new renderer
   * and repositions the highlights on it.
   */
  public final void attachBoard(Board<?, Cell, ?> board) {
    if (!boardAttached) {
      boardAttached = true;
    }
    if (boardView != null) {
      boardView.listeners.remove(handler);
    }
    boardView = (BoardRenderer<?>) board;

    refreshHighlights();
    board.listeners.add(handler);
  }

  public final void clearHighlights() {
    checkedHighlight.hide();
    lastMoveHighlight.hide();
    lastMoveFromHighlight.hide();
  }

  public final void onStateChanged(BoardChangeEvent event) {
    refreshHighlights();
  }

  public final void refreshHighlights() {
    // Throws IllegalArgumentException until a board has been attached.
    Preconditions.checkArgument(boardAttached);
    checkedHighlight.reposition(boardView);
    lastMoveHighlight.reposition(boardView);
    lastMoveFromHighlight.reposition(boardView);
  }

  public final void updateHighlights() {
    Cell selected = selection.getFocusCell();
    // The highlight is shown at the focus cell, and a CheckEvent follows only when a focus cell
    // exists.
    checkedHighlight.show(boardView, coordinates.toView(selected));
    if (selected != null) {
      eventBus.post(new CheckEvent());
    }

    // Last move hints are shown only when the opponent is not a human player
    GameState<TYPE, Cell, Dimension, MOVE> state = boardModel.state;
    // Whether to show these hints is decided by the opponent of the side to move.
    boolean showLastMoveHints = !state.session.getSettings().players.isHuman(state.getCurrentSide().opponent());

    // getLast with a null default gives null on an empty history, so before the first move, or
    // when hints are off, both cells stay null.
    ChessBasedPieceMove lastMove = showLastMoveHints ? (ChessBasedPieceMove) Iterables.getLast(boardModel.history.getMoves(), null) : null;
    Cell lastMoveTo = lastMove != null ? lastMove.getToCell() : null;
    Cell lastMoveFrom = lastMove != null ? lastMove.getFromCell() : null;
    lastMoveHighlight.show(boardView, coordinates.toView(lastMoveTo));
    lastMoveFromHighlight.show(boardView, coordinates.toView(lastMoveFrom));

    // Positions every highlight against the current renderer's geometry.
    refreshHighlights();
  }

}
