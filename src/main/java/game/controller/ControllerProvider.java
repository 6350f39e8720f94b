/*
 * Dagger Factory that wraps the controller from an injected Provider in a ControllerAdapter.
 */
package game.controller;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerProvider<TYPE extends PieceKind, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements Factory {
    public final Provider<GameController<TYPE, COORD, DIM, MOVE>> controllerProvider;

    public ControllerProvider(Provider<GameController<TYPE, COORD, DIM, MOVE>> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public Object get() {
        // A new adapter is built on every call; whether the wrapped controller is shared depends
        // on the provider.
        return new ControllerAdapter<>(controllerProvider.get());
    }
}
