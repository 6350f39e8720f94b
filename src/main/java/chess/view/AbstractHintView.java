/*
 * Shows hint images on a board renderer for cells where a legal move exists, either the targets of
 * one focused cell or every cell a move can start from. showHintsFor collects cells and creates
 * one image per cell, refreshHints sizes and places those images, and clear removes them. The
 * board arrives through an observable, and attachBoard must run before hints can be shown or
 * refreshed. After that, each board change repositions the images, and a REFRESH_VIEW event on the
 * bus clears them.
 */
package chess.view;

import com.google.common.base.Preconditions;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import game.board.ArrayBoard;
import chess.common.observable.Observable;
import game.logging.GameContext;
import game.logging.Logger;
import game.controller.GameController;
import chess.event.EventBus;
import chess.event.GameEvent;
import chess.event.GameEventType;
import chess.layout.BoardLayout;
import chess.listener.board.BoardEventHandler;
import app.game.piece.PieceKind;
import chess.resource.ResourceStore;
import chess.scene.BoardChangeEvent;
import chess.scene.CellPosition;
import chess.ui.Board;
import chess.ui.BoardRenderer;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHintView<TYPE extends PieceKind, MOVE extends PieceMove> implements
    BoardOverlay {

  /**
   * Parallel lists: the image at index i marks the cell at index i, and refreshHints checks that
   * both have the same size.
   */
  public final List<Image> hintImages = new ArrayList<>();
  public final List<Cell> hintCells = new ArrayList<>();

  public final Logger logger;
  public final BoardLayout boardLayout;
  public final GameController<TYPE, Cell, Dimension, MOVE> rules;
  public final ResourceStore coordinateMapper;
  public final AssetManager assets;

  /**
   * Set by the first attachBoard call and never reset; showHintsFor and refreshHints throw
   * IllegalArgumentException while it is false.
   */
  public boolean boardAttached;
  public BoardRenderer<?> boardView;
  /**
   * Kept as one stored instance so that attachBoard removes from the old board's listeners the
   * same object it added.
   */
  public final BoardEventHandler handler = this::onStateChanged;

  public AbstractHintView(
      GameContext gameContext,
      BoardLayout boardLayout,
      GameController<TYPE, Cell, Dimension, MOVE> rules,
      ResourceStore coordinateMapper,
      AssetManager assets,
      EventBus<GameEvent> eventBus,
      Observable<Board<TYPE, Cell, Dimension>> boardObservable) {
    this.logger = gameContext.getLogger(getClass());
    this.boardLayout = boardLayout;
    this.rules = rules;
    this.coordinateMapper = coordinateMapper;
    this.assets = assets;

    // A view refresh drops every hint, and the now empty hintCells lets the next showHintsFor
    // build a new set.
    eventBus.subscribe(event -> {
      if (event.getType() == GameEventType.REFRESH_VIEW) {
        clear();
      }
    });

    boardObservable.observe(this::attachBoard);
  }

  @Override
  public void showHintsFor(Coordinate coordinate) {
    Cell focusCell = (Cell) coordinate;
    Preconditions.checkArgument(boardAttached);
    // Hints are built once per clear, so the call does nothing while any hints are shown, while
    // input is disabled or once the game is over.
    if (!hintCells.isEmpty() || !boardLayout.isInputEnabled() || rules.getEndState().isOver()) {
      return;
    }

    // With a focused cell, hint its legal targets; otherwise hint every cell a move can start from
    if (focusCell != null) {
      // Legality is checked in model cells, so the view coordinate is mapped with fromView here,
      // and refreshHints maps cells back with toView.
      Cell fromCell = coordinateMapper.fromView(focusCell);
      for (Cell target : ((ArrayBoard) rules.getBoardState()).primary.dimension) {
        if (((GameController) rules).isLegal(ChessPieceMove.of(fromCell, target)))
          addHint(target);
      }
    } else {
      for (Cell cell : ((ArrayBoard) rules.getBoardState()).primary.dimension) {
        if (rules.hasLegalMoveFrom(cell))
          addHint(cell);
      }
    }
    // addHint only creates the images, so they get their size and position here.
    refreshHints();
  }

  /**
   * Runs for each board the observable delivers: it moves the change listener from the previous
   * renderer to the new one and repositions the existing hints.
   */
  public final void attachBoard(Board<?, Cell, ?> board) {
    if (!boardAttached) {
      boardAttached = true;
    }
    if (boardView != null) {
      boardView.listeners.remove(handler);
    }
    boardView = (BoardRenderer) board;
    refreshHints();
    board.listeners.add(handler);
  }

  /**
   * Both lists grow together to keep their indexes matched; the image joins the current renderer
   * at once but gets no size or position until refreshHints.
   */
  public final void addHint(Cell cell) {
    Texture texture = BoardRenderer.texture(assets, "PieceHint.png");
    Image hint = new Image(texture);
    hint.addAction(Actions.alpha(1));
    hint.setScale(0.95f);

    hintCells.add(cell);
    hintImages.add(hint);

    boardView.addActor(hint);
  }

  @Override
  public void clear() {
    // Each image is detached from its parent actor before both lists are emptied.
    for (Image hintImage : hintImages) {
      hintImage.remove();
    }
    hintImages.clear();
    hintCells.clear();
  }

  public final void onStateChanged(BoardChangeEvent event) {
    refreshHints();
  }

  public final void refreshHints() {
    Preconditions.checkArgument(boardAttached);
    Preconditions.checkArgument(hintCells.size() == hintImages.size());

    // Example: with a cell size of 60, each image becomes 60 by 60 and moves to the view position
    // of its cell.
    for (int i = 0; i < hintCells.size(); i++) {
      Image image = hintImages.get(i);
      Cell cell = hintCells.get(i);

      image.setSize(boardView.getCellSize(), boardView.getCellSize());
      CellPosition position = boardView.getCellPosition(coordinateMapper.toView(cell));
      image.setPosition(position.x, position.y);
    }
  }

}
