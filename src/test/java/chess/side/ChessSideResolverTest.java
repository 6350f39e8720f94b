/*
 * Checks for every piece type that the shared resolver and the type's own getSide both put WHITE
 * types on the first side and the rest on the second.
 */
package chess.side;

import static org.junit.Assert.*;

import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.side.GameSide;
import game.core.piece.PieceFactory;

import org.junit.Test;

public class ChessSideResolverTest {
    @Test
    public void whitePiecesAreFirstSideAndBlackOnesSecond() {
        final PieceFactory<?> resolver = (PieceFactory<?>) ChessSideResolverProvider.InstanceHolder.instance.get();
        for (ChessPieceType type : ChessPieceType.values()) {
            // The expected side comes from the enum name's prefix.
            final GameSide side = type.name().startsWith("WHITE") ? GameSide.FIRST : GameSide.SECOND;
            assertEquals(side, resolver.getSide(type));
            assertEquals(side, type.getSide());
        }
    }
}
