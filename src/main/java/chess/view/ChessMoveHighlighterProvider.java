/*
 * Dagger factory for ChessMoveHighlighter that holds one Provider for each of the eight
 * constructor arguments. Each get call resolves them all at that moment and returns a new
 * highlighter, with no caching.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChessMoveHighlighterProvider implements
    Factory {

  /**
   * Some names differ from the parameters they feed: moveBusProvider supplies moveSupplierBus,
   * boardEventsProvider supplies boardObservable, resourceStoreProvider supplies coordinates, and
   * moveControllerProvider supplies selection.
   */
  public final Provider<GameContext> gameContextProvider;
  public final Provider<Observable<MoveFactoryProvider<ChessPieceType, Cell, Dimension>>> moveBusProvider;
  public final Provider<Observable<Board<ChessPieceType, Cell, Dimension>>> boardEventsProvider;
  public final Provider<EventBus<GameEvent>> eventBusProvider;
  public final Provider<AssetManager> assetsProvider;
  public final Provider<ResourceStore> resourceStoreProvider;
  public final Provider<DailyGameController<ChessPieceType, ChessPieceMove>> moveControllerProvider;
  public final Provider<GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove>> boardModelProvider;

  public ChessMoveHighlighterProvider(
      Provider<GameContext> gameContextProvider,
      Provider<Observable<MoveFactoryProvider<ChessPieceType, Cell, Dimension>>> moveBusProvider,
      Provider<Observable<Board<ChessPieceType, Cell, Dimension>>> boardEventsProvider,
      Provider<EventBus<GameEvent>> eventBusProvider,
      Provider<AssetManager> assetsProvider,
      Provider<ResourceStore> resourceStoreProvider,
      Provider<DailyGameController<ChessPieceType, ChessPieceMove>> moveControllerProvider,
      Provider<GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove>> boardModelProvider) {
    this.gameContextProvider = gameContextProvider;
    this.moveBusProvider = moveBusProvider;
    this.boardEventsProvider = boardEventsProvider;
    this.eventBusProvider = eventBusProvider;
    this.assetsProvider = assetsProvider;
    this.resourceStoreProvider = resourceStoreProvider;
    this.moveControllerProvider = moveControllerProvider;
    this.boardModelProvider = boardModelProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor's order, so reordering these fields or the constructor
    // parameters must keep the two in step.
    return new ChessMoveHighlighter(
        gameContextProvider.get(),
        moveBusProvider.get(),
        boardEventsProvider.get(),
        eventBusProvider.get(),
        assetsProvider.get(),
        resourceStoreProvider.get(),
        moveControllerProvider.get(),
        boardModelProvider.get());
  }

}
