/*
 * Chooses a move by rebuilding the shared MicromaxEngine.state search on every call. It resets the
 * start position, replays the game's moves, runs one timed search, converts the result to cells
 * and checks it with moveValidator. When a minimum move time is set, it then sleeps off the
 * remainder. The BaseChessEngine it creates only supplies a logger; the board is the static field,
 * shared by every player.
 */
package app.engine.micromax;

import com.google.common.base.Throwables;
import com.boardgame.ai.AiException;
import com.boardgame.ai.AiPlayer;
import com.boardgame.ai.AiSettings;
import com.boardgame.ai.time.TimeManager;
import game.board2.BoardGame;
import chess.game.ChessGame;
import chess.rules.ChessVariant;
import game.logging.Logger;
import game.logging.GameContext;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TimeProfile;


@AutoFactory
public class MicromaxPlayer implements AiPlayer {

  public final BaseChessEngine.Creator engineFactory;
  public final TimeManager timeManager;
  public final ChessVariant moveValidator;
  public final Logger logger;
  public final AiSettings settings;

  public MicromaxPlayer(
    @Provided GameContext loggerFactory,
    @Provided TimeManager timeManager,
    @Provided ChessVariant moveValidator,
    @Provided BaseChessEngine.Creator engineFactory,
    AiSettings settings
  ) {
    this.logger = loggerFactory.getLogger(MicromaxPlayer.class);
    this.timeManager = timeManager;
    this.moveValidator = moveValidator;
    this.settings = settings;
    this.engineFactory = engineFactory;
  }

  @Override
  public PieceMove chooseMove(BoardGame boardGame, GameSide teamSide, TimeProfile timeProfile) {

    ChessGame chessGame = (ChessGame) boardGame;

    BaseChessEngine engine = engineFactory.create();

    long timeLimitMillis = timeManager.computeTimeLimit(teamSide, timeProfile);
    int searchDepth = settings.searchDepth;
    long startTime = System.currentTimeMillis();

    // set up the initial position
    MicromaxSearch engineState = MicromaxEngine.state;
    // Masking with ~0x88 clears bit 3, so on-board squares are zeroed twice (13 and 5 both give 5)
    // and off-board slots keep their values.
    for (int i = 0; i < 128; i++) {
      engineState.board[i & ~0x88] = 0;
    }
    engineState.bestMove = 8;
    // The loop tests and then decrements, so the body sees columns 7 down to 0 and bestMove ends
    // at -1.
    while (engineState.nonZero(engineState.bestMove--)) {
      int column = engineState.bestMove;
      // Back-rank codes are moveOffsets entries 24 to 31 plus 8, which gives them the 8 colour
      // bit; row 0 adds 8 more, moving them to the 16 bit, and side uses these two bits to select
      // its pieces.
      byte backRankPiece = (byte) (engineState.moveOffsets[column + 24] + 8);
      engineState.board[column + 112] = backRankPiece;
      engineState.board[column] = (byte) (backRankPiece + 8);
      engineState.board[column + 16] = 18;
      engineState.board[column + 96] = 9;
    }
    engineState.side = 8;
    engineState.rootScore = 0;
    engineState.lastSkipSquare = 128;
    engineState.materialScore = 0;
    engineState.quietMoves = 0;
    engineState.moveCount = 0;
    engineState.historyIndex = 0;
    for (int i = 0; i < 1024; i++) {
      for (int j = 0; j < 64; j++) {
        engineState.historyTable[i][j] = 0;
      }
    }

    // replay the moves played so far
    for (ChessPieceMove move : chessGame.getMoves()) {
      String notation = move.getFromCell().toString() + move.getToCell().toString();
      engine.logger.log("Received human move %s", notation);
      int invalid = (notation.charAt(0) < 'a' ? 1 : 0) | (notation.charAt(0) > 'h' ? 1 : 0)
        | (notation.charAt(1) < '1' ? 1 : 0) | (notation.charAt(1) > '8' ? 1 : 0)
        | (notation.charAt(2) < 'a' ? 1 : 0) | (notation.charAt(2) > 'h' ? 1 : 0)
        | (notation.charAt(3) < '1' ? 1 : 0) | (notation.charAt(3) > '8' ? 1 : 0);
      engineState.promotionChar = notation.length() > 4 ? (int) notation.charAt(4) : 0;
      // File and rank become a 0x88 index with rank 8 on row 0: 'e2' gives 101 - 50 * 16 + 799 =
      // 100, row 6 column 4.
      engineState.bestMove = notation.charAt(0) - notation.charAt(1) * 16 + 799;
      engineState.targetSquare = (byte) (notation.charAt(2) - notation.charAt(3) * 16 + 799);
      // In check mode search returns 8000 when it found and played this exact move; otherwise the
      // move is skipped and side stays as it was.
      if (invalid != 0 || engineState.search(engineState.side, -8000, 8000, engineState.rootScore,
        engineState.lastSkipSquare, 8, 3, engineState.verbose) != 8000) {
        continue;
      }
      engineState.history[engineState.moveCount++] = engineState.bestMove * 256 + engineState.targetSquare;
      // XOR with 0x18 swaps side between 8 and 16.
      engineState.side ^= 0x18;
      // Parsed as (historyIndex + 1) & 0x3ff, so the snapshot row wraps from 1023 to 0.
      engineState.storePosition(engineState.historyIndex = engineState.historyIndex + 1 & 0x3ff);
    }

    // The cast binds before the division: 2500 ms gives 2 seconds, and anything under 2000 ms
    // gives 1.
    int timeLimitSec = Math.max(1, (int) timeLimitMillis / 1000);
    logger.log("Get Micromax Move with searchDepth = %d, timeLimitSec=%d", searchDepth, timeLimitSec);

    engineState.startTime = System.currentTimeMillis();
    engineState.timeLimitMillis = timeLimitSec * 1000;
    engineState.promotionChar = 113;
    engineState.nodeCount = 0;
    engineState.bestMove = 8000;
    int[] engineMove = new int[4];
    // On 8000, search has already played its move and left it in bestMove and targetSquare;
    // otherwise engineMove stays all zeros and the move built below runs from Cell.of(0, 0) to
    // itself.
    if (engineState.search(engineState.side, -8000, 8000, engineState.rootScore, engineState.lastSkipSquare, 8,
      searchDepth, false) == 8000) {
      engineState.side ^= 0x18;
      int avoidSquare = engineState.avoidSquare;
      if (avoidSquare < 0 || avoidSquare == engineState.targetSquare) {
        engineState.avoidSquare = -1;
      }
      int from = engineState.bestMove;
      engineMove[0] = from & 7;
      // Rows count upward from rank 1: square 100 gives column 4 and row 8 - 6 - 1 = 1.
      engineMove[1] = 8 - (from >> 4) - 1;
      int to = engineState.targetSquare;
      engineMove[2] = to & 7;
      engineMove[3] = 8 - (to >> 4) - 1;
      engineState.history[engineState.moveCount++] = from * 256 + to;
      engineState.storePosition(engineState.historyIndex = engineState.historyIndex + 1 & 0x3ff);
    }

    engine.logger.log("Moved received from AI %d %d %d %d",
      engineMove[1], engineMove[0], engineMove[3], engineMove[2]);

    ChessPieceMove move = ChessPieceMove.of(
      Cell.of(engineMove[1], engineMove[0]),
      Cell.of(engineMove[3], engineMove[2]));

    if (!moveValidator.isLegal(move)) {
      throw new AiException("Micromax Engine make an invalid move " + move);
    }

    long timeSpent = System.currentTimeMillis() - startTime;
    if (settings.minMoveTimeMillis.isPresent()) {
      long artificialWait = settings.minMoveTimeMillis.get() - timeSpent;
      if (artificialWait > 0L) {
        try {
          Thread.sleep(artificialWait);
        } catch (InterruptedException e) {
          Throwables.throwIfUnchecked(e);
          throw new RuntimeException(e);
        }
      }
    }
    return move;
  }
}
