package app.ai;

import com.boardgame.ai.AiPlayer;
import com.boardgame.ai.time.TimeManager;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.timecontrol.TimeProfile;

import app.ai.book.OpeningBook;
import chess.game.ChessGame;
import core.ThinkingState;
import game.logging.GameContext;
import game.logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays from the opening book first, then a random legal move with randomness percent chance,
 * else the wrapped player's move. It is thinking while it chooses.
 */
public class EngineImpl<P extends AiPlayer> implements Engine, ThinkingState {

    public final Logger logger;
    public final P player;
    public final OpeningBook openingBook;
    public final int randomness;
    /** The book is played while fewer than minDepth plies have been played (easiest levels the longest). */
    public final int minDepth;
    public final int timePerPly;
    public final Random random = new Random();

    public volatile boolean thinking;

    public EngineImpl(GameContext gameContext, P player, OpeningBook openingBook, int randomness, int minDepth, int timePerPly) {
        this.logger = gameContext.getLogger(EngineImpl.class);
        this.player = player;
        this.openingBook = openingBook;
        this.randomness = randomness;
        this.minDepth = minDepth;
        this.timePerPly = timePerPly;
    }

    @Override
    public boolean isThinking() {
        return thinking;
    }

    @Override
    public ChessPieceMove chooseMove(ChessGame game) {
        thinking = true;
        try {
            List<ChessPieceMove> legalMoves = game.variant.getLegalMoves();
            if (game.getMoves().size() < minDepth) {
                List<String> bookMoves = openingBook.nextMoves(game.getMoves());
                List<ChessPieceMove> candidates = new ArrayList<>();
                for (ChessPieceMove move : legalMoves) {
                    if (bookMoves.contains(OpeningBook.notation(move))) {
                        candidates.add(move);
                    }
                }
                if (!candidates.isEmpty()) {
                    ChessPieceMove move = candidates.get(random.nextInt(candidates.size()));
                    logger.log("Book move %s", move);
                    return move;
                }
            }
            if (random.nextInt(100) < randomness) {
                ChessPieceMove move = legalMoves.get(random.nextInt(legalMoves.size()));
                logger.log("Random move %s", move);
                return move;
            }
            // The player gets timePerPly seconds for each of the moves the TimeManager expects.
            long millis = timePerPly * 1000L * TimeManager.MOVES_TO_GO;
            return (ChessPieceMove) player.chooseMove(game, game.getSide(), new TimeProfile(millis, millis));
        } finally {
            thinking = false;
        }
    }
}
