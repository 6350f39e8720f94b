/*
 * Decodes a three-byte move record starting at startIndex: the from square, the to square, then a
 * promotion piece index.
 */
package app.move;

import com.boardgame.bytes.ByteHelper;
import com.boardgame.codec.MoveDecoder;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceTypeNoColor;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

public class ChessMoveDecoder extends MoveDecoder {

  public final Dimension dimension;

  public ChessMoveDecoder(Dimension dimension) {
    this.dimension = dimension;
  }

  @Override
  public PieceMove decode(byte[] data, int startIndex) {
    byte fromByte = data[startIndex];
    int fromInt = ByteHelper.toInt(fromByte);

    // Square bytes are row-major indexes: with 8 columns, 12 gives Cell.of(1, 4), that is row 12 /
    // 8 and column 12 % 8.
    Cell fromCell = Cell.of(fromInt / dimension.getNumberOfColumns(), fromInt % dimension.getNumberOfColumns());

    byte toByte = data[startIndex + 1];
    int toInt = toByte & 0xff;
    Cell toCell = Cell.of(toInt / dimension.getNumberOfColumns(), toInt % dimension.getNumberOfColumns());

    byte promotionByte = data[startIndex + 2];
    // The third byte indexes CACHED_VALUES directly, so a negative byte or one past the array's
    // end throws ArrayIndexOutOfBoundsException.
    ChessPieceTypeNoColor pieceType = ChessPieceTypeNoColor.CACHED_VALUES[promotionByte];
    return ChessPieceMove.of(fromCell, toCell, pieceType);
  }
}
