/*
 * Holds static helpers for the chess game: a piece scale, an engine builder and a move permission
 * check. createEngine pulls four collaborators from the providers of a PlayerFactory and
 * null-checks each with a numbered index. It builds a MicromaxPlayer from them and wraps it in an
 * EngineImpl tuned by three more values read from the DifficultyParameters.
 */
package app.di;

import com.google.common.base.Optional;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

import app.ai.DifficultyParameters;
import app.ai.Engine;
import app.ai.EngineImpl;
import com.boardgame.ai.AiSettings;
import app.ai.book.OpeningBook;
import app.ai.time.TimeControl;
import com.boardgame.ai.time.TimeManager;
import app.engine.micromax.BaseChessEngine;
import app.engine.micromax.MicromaxPlayer;
import app.engine.micromax.PlayerFactory;
import chess.rules.ChessVariant;
import game.logging.GameContext;
import app.module.BaseModule;
import chess.view.ChessMoveOutcome;
import app.settings.SettingsHolder;

import core.ThinkingState;


public class ChessModule extends BaseModule<ChessPieceType, ChessPieceMove, ChessMoveOutcome> {



    /**
     * Returns 1 for every piece type.
     */
    public static float getScale(ChessPieceType type) {
        return 1;
    }

    public static Engine createEngine(PlayerFactory playerFactory, DifficultyParameters difficultyProvider, long time, GameContext gameContext, OpeningBook openingBook, AIDifficulty difficulty) {
        // The difficulty's move limit, not getDepth, becomes the AiSettings depth; getDepth is
        // read later and passed as minDepth to EngineImpl.
        int depth = difficultyProvider.getMoveLimit(difficulty);
        // The primitive time is boxed and always wrapped as present, so AiSettings never sees an
        // absent move time.
        Optional<Long> movetime = Optional.of(time);

        final AiSettings settings = new AiSettings(depth, movetime, new TimeControl(10000, 8000, 3000, 500, 45000));
        final GameContext context = playerFactory.loggerProvider.get();
        // Each collaborator, settings included, is null-checked with an index from 1 to 5 in the
        // order the values are passed to MicromaxPlayer.
        PlayerFactory.checkNotNull(context, 1);
        final TimeManager timeManager = playerFactory.timeManagerProvider.get();
        PlayerFactory.checkNotNull(timeManager, 2);
        final ChessVariant variant = playerFactory.validatorProvider.get();
        PlayerFactory.checkNotNull(variant, 3);
        final BaseChessEngine.Creator engineFactory = playerFactory.engineFactoryProvider.get();
        PlayerFactory.checkNotNull(engineFactory, 4);
        PlayerFactory.checkNotNull(settings, 5);
        final MicromaxPlayer engine = new MicromaxPlayer(context, timeManager, variant, engineFactory, settings);

        int randomness = difficultyProvider.getRandomness(difficulty);
        int minDepth = difficultyProvider.getDepth(difficulty);
        int timePerPly = difficultyProvider.getTimeLimit(difficulty);
        return new EngineImpl<>(gameContext, engine, openingBook, randomness, minDepth, timePerPly);
    }


    /**
     * Grants a move only when all three hold: the engine is not thinking, the game is set to
     * TWO_PLAYER, and the piece belongs to GameSide.SECOND.
     */
    public static boolean canMove(ThinkingState thinkingState,
                                  SettingsHolder settingsHolder,
                                  ChessPieceType type) {
        return (!thinkingState.isThinking() && settingsHolder.getSettings().getType() == GameSettingsType.TWO_PLAYER && type.getSide() == GameSide.SECOND);
    }

}
