package app.ai;

import com.rensalix.serializable.chess.models.ChessPieceMove;

import chess.game.ChessGame;

/**
 * What the game asks for its computer move.
 */
public interface Engine {
    /**
     * The computer's move for the side to move in the game.
     */
    ChessPieceMove chooseMove(ChessGame game);
}
