/*
 * Tests the chess engine against a real ChessPosition, building the engine through
 * ChessModule.createEngine as the program does. Each test gets a fresh position and a ChessGame
 * wrapping it, so moves played through game change what variant.getLegalMoves reports. The tests
 * cover legal replies, time use beyond the search depth, the settings for each difficulty,
 * opening-book plies, full randomness, and a move the validator refuses.
 */
package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ai.book.OpeningBook;
import app.di.ChessModule;
import app.di.DifficultyRules;
import app.engine.micromax.MicromaxEngineFactory;
import app.engine.micromax.MicromaxPlayer;
import app.engine.micromax.PlayerFactory;
import chess.game.ChessGame;
import chess.rules.ChessPosition;
import chess.rules.ChessVariant;
import chess.side.ChessSideResolver;
import com.boardgame.ai.AiException;
import com.boardgame.ai.AiPlayer;
import com.boardgame.ai.AiSettings;
import com.boardgame.ai.time.TimeManager;
import com.google.common.base.Optional;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TimeProfile;
import game.logging.GameContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class ChessEngineTest {
    private final GameContext context = new GameContext();
    private final OpeningBook book = new OpeningBook();
    private ChessPosition variant;
    private ChessGame game;

    @Before
    public void setUp() {
        variant = new ChessPosition(new ChessSideResolver());
        variant.reset();
        game = new ChessGame(context, variant);
        game.startGame(new TwoPlayerBoardGameSettings(GameSettingsType.VS_COMPUTER, null,
                new TwoPlayerBoardGameSettings.Players(false, true)), true);
    }

    /** The engine as the program builds it; validator is the variant its player checks moves with. */
    private EngineImpl<MicromaxPlayer> engine(AIDifficulty difficulty, ChessVariant validator) {
        // Every dependency is supplied as a lambda, so the test controls the context and the
        // validator the player checks moves with.
        PlayerFactory factory = new PlayerFactory(() -> context, TimeManager::new, () -> validator,
                () -> () -> app.di.EngineFactory.createBoardEngine(new MicromaxEngineFactory(() -> context)));
        return (EngineImpl<MicromaxPlayer>) ChessModule.createEngine(factory, new DifficultyRules(null), 0L, context, book, difficulty);
    }

    private void play(String from, String to) {
        game.computeMoveDiff(ChessPieceMove.of(cell(from), cell(to)));
    }

    private static Cell cell(String name) {
        // The letter gives the column and the digit gives the row, both counted from zero: "e2"
        // gives Cell.of(1, 4).
        return Cell.of(name.charAt(1) - '1', name.charAt(0) - 'a');
    }

    @Test
    public void engineRepliesLegallyFromStartAndAfterMovesPlayed() {
        Engine engine = engine(AIDifficulty.EXPERT, variant);
        // Two rounds ask for a reply from the start and again two plies later, after the opponent
        // answers with the first legal move.
        for (int round = 0; round < 2; round++) {
            ChessPieceMove reply = engine.chooseMove(game);
            assertTrue(reply + " legal", variant.getLegalMoves().contains(reply));
            game.computeMoveDiff(reply);
            game.computeMoveDiff(variant.getLegalMoves().get(0));
        }
    }

    @Test
    public void searchDeepensPastItsDepthWhileTimeIsLeft() {
        // Depth 3 alone would finish quickly, so the one-second lower bound holds only if the
        // search keeps deepening until its time share runs out.
        MicromaxPlayer shallow = new MicromaxPlayer(context, new TimeManager(), variant,
                engine(AIDifficulty.EXPERT, variant).player.engineFactory, new AiSettings(3, Optional.absent(), null));
        long start = System.currentTimeMillis();
        shallow.chooseMove(game, GameSide.FIRST, new TimeProfile(20000, 20000)); // a one-second share
        assertTrue(System.currentTimeMillis() - start >= 1000);
    }

    @Test
    public void eachDifficultyGivesItsDepthRandomnessAndBookPlies() {
        // Rows follow AIDifficulty declaration order, each as {searchDepth, randomness, minDepth};
        // there must be one row per constant.
        int[][] expected = {{4, 60, 9}, {7, 40, 5}, {9, 10, 1}, {9, 0, 0}};
        for (AIDifficulty difficulty : AIDifficulty.values()) {
            EngineImpl<MicromaxPlayer> engine = engine(difficulty, variant);
            int[] values = expected[difficulty.ordinal()];
            assertEquals(values[0], engine.player.settings.searchDepth);
            assertEquals(values[1], engine.randomness);
            assertEquals(values[2], engine.minDepth);
        }
        ChessPieceMove opening = engine(AIDifficulty.EASY, variant).chooseMove(game);
        // Book moves are compared as the from-cell and to-cell strings joined; an empty history
        // asks for the opening moves.
        assertTrue(book.nextMoves(new ArrayList<>()).contains(opening.getFromCell() + "" + opening.getToCell()));
    }

    @Test
    public void bookIsPlayedForMinDepthPliesThenThePlayerWhileThinking() {
        List<Boolean> thinking = new ArrayList<>();
        // A one-element list lets the player lambda reach the engine it is passed to, which does
        // not exist yet when the lambda is written.
        List<EngineImpl<AiPlayer>> holder = new ArrayList<>();
        ChessPieceMove playerMove = ChessPieceMove.of(cell("a2"), cell("a3"));
        // The lambda records isThinking at the moment the engine consults its player, and always
        // answers a2-a3.
        holder.add(new EngineImpl<>(context, (boardGame, side, profile) -> {
            thinking.add(holder.get(0).isThinking());
            return playerMove;
        }, book, 0, 2, 14));
        EngineImpl<AiPlayer> engine = holder.get(0);
        play("e2", "e4");
        ChessPieceMove reply = engine.chooseMove(game);
        // With one ply played, the engine still answers from the book for the moves so far.
        assertTrue(reply.toString(), book.nextMoves(game.getMoves()).contains(reply.getFromCell() + "" + reply.getToCell()));
        play("e7", "e5"); // the book goes on with g1f3, but two plies are played
        // At two plies the book is no longer used, and the player's move comes back unchanged.
        assertEquals(playerMove, engine.chooseMove(game));
        // Exactly one player call, made while the engine reported that it was thinking; afterwards
        // it reports that it is not.
        assertEquals(List.of(true), thinking);
        assertFalse(engine.isThinking());
    }

    @Test
    public void fullRandomnessPlaysALegalMoveWithoutThePlayer() {
        // The player throws if called, so the legal move must come from the engine without
        // consulting it.
        EngineImpl<AiPlayer> engine = new EngineImpl<>(context, (boardGame, side, profile) -> {
            throw new AssertionError("player asked");
        }, book, 100, 0, 14);
        assertTrue(variant.getLegalMoves().contains(engine.chooseMove(game)));
    }

    @Test(expected = AiException.class)
    public void invalidEngineMoveRaisesAiException() {
        ChessPosition refusing = new ChessPosition(new ChessSideResolver()) {
            @Override
            public boolean isLegal(ChessPieceMove move) {
                return false;
            }
        };
        // The refusing validator rejects every move, so the engine's checked move must fail with
        // AiException.
        engine(AIDifficulty.EXPERT, refusing).chooseMove(game);
    }
}
