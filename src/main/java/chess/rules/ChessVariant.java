/*
 * Chess rules contract: a daily game controller over chess pieces and moves that can copy itself.
 */
package chess.rules;

import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import game.controller.DailyGameController;

public interface ChessVariant extends DailyGameController<ChessPieceType, ChessPieceMove> {
    ChessVariant copy();
}
