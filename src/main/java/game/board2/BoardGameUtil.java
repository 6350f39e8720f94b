/*
 * Static helper that gets a controller's BoardGame view.
 */
package game.board2;

public final class BoardGameUtil {
    public static BoardGame asBoardGame(BoardGameController controller) {
        return controller.getBoardGame();
    }
}
