/*
 * Checks that ChessMoveDecoder reads a move as from, to and promotion bytes at a given index,
 * using row-major square numbers on a square board.
 */
package app.move;

import static org.junit.Assert.assertEquals;

import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceTypeNoColor;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import org.junit.Test;

public class ChessMoveDecoderTest {
    private static ChessMoveDecoder decoder(int size) {
        return (ChessMoveDecoder) new ChessMoveDecoderFactory(() -> Dimension.of(size, size)).get();
    }

    @Test
    public void threeBytesAtIndexGiveFromToAndPromotion() {
        // e7 (row 6, column 4) = 52, e8 = 60, promotion 1 = KNIGHT
        byte[] data = {99, 52, 60, 1};
        // Index 1 skips the leading 99, which is not part of the move.
        assertEquals(ChessPieceMove.of(Cell.of(6, 4), Cell.of(7, 4), ChessPieceTypeNoColor.KNIGHT),
                decoder(8).decode(data, 1));
    }

    @Test
    public void squaresAbove127ReadUnsigned() {
        // 200 is row 12, column 8 and 255 is row 15, column 15 on a 16 by 16 board.
        byte[] data = {(byte) 200, (byte) 255, 3};
        // As signed Java bytes, 200 and 255 are negative, so the decoder has to read them as 0 to
        // 255 to reach these cells.
        assertEquals(ChessPieceMove.of(Cell.of(12, 8), Cell.of(15, 15), ChessPieceTypeNoColor.QUEEN),
                decoder(16).decode(data, 0));
    }
}
