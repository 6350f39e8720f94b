package app.module;

import com.rensalix.serializable.move.PieceMove;

import app.game.piece.PieceKind;
import chess.view.Outcome;

/**
 * The module of one game: its piece type, its move and what a move shows.
 */
public abstract class BaseModule<TYPE extends PieceKind, MOVE extends PieceMove, OUTCOME extends Outcome> {
}
