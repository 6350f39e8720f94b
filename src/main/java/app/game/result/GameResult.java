/*
 * Records whether a game is over and, if it is, which side won. A finished result with no winner
 * is a draw. The four constants cover each case, and win maps a side to its shared constant.
 */
package app.game.result;

import com.rensalix.serializable.side.GameSide;

/**
 * In progress, drawn, or won by a side.
 */
public final class GameResult {
    public static final GameResult IN_PROGRESS = new GameResult(false, null);
    public static final GameResult DRAW = new GameResult(true, null);
    public static final GameResult FIRST_WINS = new GameResult(true, GameSide.FIRST);
    public static final GameResult SECOND_WINS = new GameResult(true, GameSide.SECOND);

    public final boolean over;
    public final GameSide winner;

    public GameResult(boolean over, GameSide winner) {
        this.over = over;
        this.winner = winner;
    }

    public static GameResult win(GameSide side) {
        return side == GameSide.FIRST ? FIRST_WINS : SECOND_WINS;
    }

    public boolean isOver() {
        return over;
    }

    @Override
    public String toString() {
        // Over with winner FIRST prints FIRST_WINS, and over with no winner prints DRAW.
        return !over ? "IN_PROGRESS" : winner == null ? "DRAW" : winner + "_WINS";
    }
}
