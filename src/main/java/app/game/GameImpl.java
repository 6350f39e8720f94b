/*
 * Holds what one game needs: the board cells, the rules controller, clock and theme sets, storage,
 * the human's side, a name and the engine that answers. GameParams groups the five values that
 * games share, so they can be paired with a side, name and engine chosen per game. Both classes
 * only store references; no method here runs any game logic.
 */
package app.game;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.DimensionType;

import app.ai.Engine;
import app.data.Storage;
import game.board2.BoardGameController;
import game.theme.ThemeSet;

/**
 * A game of the rules on the board's cells, played by the human's side against the engine.
 */
public class GameImpl<MOVE extends PieceMove> implements Game {
    public final DimensionType<Cell> cells;
    public final BoardGameController<?, ?, ?, MOVE> rules;
    public final ThemeSet clock;
    public final Storage storage;
    public final ThemeSet theme;
    public final GameSide side;
    public final String name;
    public final Engine engine;

    /**
     * All eight references are stored as passed, with no null checks.
     */
    public GameImpl(DimensionType<Cell> cells, BoardGameController<?, ?, ?, MOVE> rules, ThemeSet clock,
                    Storage storage, ThemeSet theme, GameSide side, String name, Engine engine) {
        this.cells = cells;
        this.rules = rules;
        this.clock = clock;
        this.storage = storage;
        this.theme = theme;
        this.side = side;
        this.name = name;
        this.engine = engine;
    }

    /**
     * What every game made from these params shares.
     */
    public static final class GameParams<MOVE extends PieceMove> {
        public final DimensionType<Cell> cells;
        public final BoardGameController<?, ?, ?, MOVE> rules;
        public final ThemeSet clock;
        public final Storage storage;
        public final ThemeSet theme;

        /**
         * The order cells, rules, clock, storage, theme matches the first five GameImpl
         * parameters, so a GameParams can be spread into a GameImpl field by field.
         */
        public GameParams(DimensionType<Cell> cells, BoardGameController<?, ?, ?, MOVE> rules, ThemeSet clock,
                          Storage storage, ThemeSet theme) {
            this.cells = cells;
            this.rules = rules;
            this.clock = clock;
            this.storage = storage;
            this.theme = theme;
        }
    }
}
