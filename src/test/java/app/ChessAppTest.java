/*
 * Launches the whole app in a real LWJGL3 window and drives it from an overridden render that
 * counts frames. Frame 2 resizes the window, frame 3 clicks two cells, and a later frame records
 * the results and exits. The Lwjgl3Application constructor blocks until exit, so the lists filled
 * on the render thread are complete when the assertions run.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.tile.Cell;

import app.di.AppModule;
import app.game.platform.Platform;
import chess.scene.CellPosition;
import core.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Runs the program in a window (under Xvfb), resized to 480x360: the board stays a centred square, two clicks
 * play e2-e4 and the computer answers.
 */
public class ChessAppTest {

    @Test
    public void clicksPlayAMoveAndTheComputerAnswers() {
        List<ChessPieceMove> played = new ArrayList<>();
        List<Boolean> legalReplies = new ArrayList<>();
        List<Vector2> boardOnScreen = new ArrayList<>();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(400, 400);
        new Lwjgl3Application(new ChessApp(new AppModule(null), Platform.DEFAULT) {
            int frame;

            @Override
            public void render() {
                super.render();
                Screen screen = (Screen) getScreen();
                if (++frame == 2) {
                    Gdx.graphics.setWindowedMode(480, 360);
                } else if (frame == 3) {
                    // Row 1 column 4 to row 3 column 4 is e2 to e4; the second click plays the
                    // move and disables input.
                    click(screen, Cell.of(1, 4));
                    click(screen, Cell.of(3, 4));
                } else if (frame > 3 && screen.layout.isInputEnabled() || frame > 3000) {
                    played.addAll(screen.chessGame.getMoves());
                    // Undoing the reply lets isLegal judge it in the position it was played from.
                    screen.chessGame.undo();
                    legalReplies.add(screen.variant.isLegal(played.get(played.size() - 1)));
                    // Local (0,0) is the board's lower-left corner; screen y grows downward, so
                    // the upper-right corner has the smaller y and size.y comes out negative.
                    boardOnScreen.add(screen.stage.stageToScreenCoordinates(screen.renderer.localToStageCoordinates(new Vector2())));
                    boardOnScreen.add(screen.stage.stageToScreenCoordinates(screen.renderer.localToStageCoordinates(
                            new Vector2(screen.renderer.getWidth(), screen.renderer.getHeight()))));
                    Gdx.app.exit();
                }
            }
        }, config);
        assertEquals(2, played.size());
        assertEquals(ChessPieceMove.of(Cell.of(1, 4), Cell.of(3, 4)), played.get(0));
        assertTrue(legalReplies.get(0));
        Vector2 size = boardOnScreen.get(1).sub(boardOnScreen.get(0));
        // (480 - 360) / 2 = 60 from the left, with a one-pixel tolerance.
        assertEquals(60, boardOnScreen.get(0).x, 1);
        assertEquals(360, size.x, 1);
        assertEquals(size.x, -size.y, 1);
    }

    public static void click(Screen screen, Cell cell) {
        // Aims at the cell centre, converts it in place from stage to screen coordinates, then
        // sends a touch down and up there so the renderer's ClickListener sees a click.
        float half = screen.renderer.getCellSize() / 2;
        CellPosition position = screen.renderer.getCellPosition(cell);
        Vector2 point = screen.renderer.localToStageCoordinates(new Vector2(position.x + half, position.y + half));
        screen.stage.stageToScreenCoordinates(point);
        screen.stage.touchDown((int) point.x, (int) point.y, 0, 0);
        screen.stage.touchUp((int) point.x, (int) point.y, 0, 0);
    }
}
