/*
 * Tests ChessModule's static rules: when a piece may be moved by hand, and that every piece type
 * scales by 1.
 */
package app.di;

import static com.rensalix.serializable.chess.models.ChessPieceType.*;
import static org.junit.Assert.*;

import app.settings.SettingsHolder;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import core.ThinkingState;

import org.junit.Test;

public class ChessModuleTest {
    private static SettingsHolder holder(GameSettingsType type) {
        // Each holder returns fresh settings of the given type with both Players flags true.
        return () -> new TwoPlayerBoardGameSettings(type, null, new TwoPlayerBoardGameSettings.Players(true, true));
    }

    @Test
    public void canMoveOnlyWhenIdleInATwoPlayerGameForASecondSidePiece() {
        final ThinkingState idle = () -> false;
        final SettingsHolder twoPlayer = holder(GameSettingsType.TWO_PLAYER);
        // Only this first case is allowed: idle, TWO_PLAYER and a black piece; each later assert
        // changes one of these and expects false.
        assertTrue(ChessModule.canMove(idle, twoPlayer, BLACK_PAWN));
        assertFalse(ChessModule.canMove(() -> true, twoPlayer, BLACK_PAWN));
        assertFalse(ChessModule.canMove(idle, holder(GameSettingsType.VS_COMPUTER), BLACK_PAWN));
        assertFalse(ChessModule.canMove(idle, twoPlayer, WHITE_PAWN));
    }

    @Test
    public void everyPieceScalesByOne() {
        for (ChessPieceType type : ChessPieceType.values()) {
            // Zero tolerance requires exactly 1f.
            assertEquals(1f, ChessModule.getScale(type), 0f);
        }
    }
}
