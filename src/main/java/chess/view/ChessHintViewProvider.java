/*
 * Dagger factory for ChessHintView that holds one Provider for each of the seven constructor
 * arguments. Each get call resolves every provider at that moment and builds a new view, so no
 * instance is cached here.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChessHintViewProvider implements
    Factory {

  /**
   * One provider per constructor parameter; they are read only inside get, not when the factory is
   * built.
   */
  public final Provider<GameContext> gameContextProvider;
  public final Provider<BoardLayout> boardLayoutProvider;
  public final Provider<GameController<ChessPieceType, Cell, Dimension, ChessPieceMove>> rulesProvider;
  public final Provider<ResourceStore> resourceStoreProvider;
  public final Provider<AssetManager> assetsProvider;
  public final Provider<EventBus<GameEvent>> eventBusProvider;
  public final Provider<Observable<Board<ChessPieceType, Cell, Dimension>>> boardEventsProvider;

  public ChessHintViewProvider(
      Provider<GameContext> gameContextProvider,
      Provider<BoardLayout> boardLayoutProvider,
      Provider<GameController<ChessPieceType, Cell, Dimension, ChessPieceMove>> rulesProvider,
      Provider<ResourceStore> resourceStoreProvider,
      Provider<AssetManager> assetsProvider,
      Provider<EventBus<GameEvent>> eventBusProvider,
      Provider<Observable<Board<ChessPieceType, Cell, Dimension>>> boardEventsProvider) {
    this.gameContextProvider = gameContextProvider;
    this.boardLayoutProvider = boardLayoutProvider;
    this.rulesProvider = rulesProvider;
    this.resourceStoreProvider = resourceStoreProvider;
    this.assetsProvider = assetsProvider;
    this.eventBusProvider = eventBusProvider;
    this.boardEventsProvider = boardEventsProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed in the constructor's order; resourceStoreProvider supplies the
    // coordinateMapper and boardEventsProvider supplies the board observable.
    return new ChessHintView(
        gameContextProvider.get(),
        boardLayoutProvider.get(),
        rulesProvider.get(),
        resourceStoreProvider.get(),
        assetsProvider.get(),
        eventBusProvider.get(),
        boardEventsProvider.get());
  }

}
