/*
 * Chess game bound to one ChessVariant. Both copy methods build a fresh game on a copy of the
 * variant. A reset either opens a challenge by playing random moves or resets the controller.
 */
package chess.game;

import chess.rules.ChessVariant;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import game.board2.AbstractBoardGame;
import game.board2.BoardGame;
import game.board2.BoardGameController;
import game.logging.GameContext;
import game.logging.InfoLogger;

import java.util.List;

public class ChessGame extends AbstractBoardGame<ChessPieceType,Cell, Dimension, ChessPieceMove> {

    public final ChessVariant variant;

    public ChessGame(GameContext context, ChessVariant variant) {
        super(context,variant);
        this.variant = variant;
    }

    @Override
    public BoardGame asBoardGame() {
        // Passes loggerFactory as the context and a copy of the variant, not the shared variant.
        return new ChessGame( loggerFactory,variant.copy());
    }

    @Override
    public void resetGame(TwoPlayerBoardGameSettings settings, boolean newGame, List<ChessPieceMove> moves) {
        // The literal comes first, so a null custom setting falls through to the controller reset.
        if ("currentchallenge".equals(settings.getCustomSettings())) {
            ((InfoLogger) logger).debug("Open Chess Challenge");
            variant.playRandomMoves();
        }
        else {
            controller.reset();
        }
    }

    @Override
    public BoardGameController<ChessPieceType,Cell,Dimension, ChessPieceMove> getBoardGame() {
        // Same construction as asBoardGame, typed as a controller.
        return new ChessGame(loggerFactory,variant.copy());
    }
}
