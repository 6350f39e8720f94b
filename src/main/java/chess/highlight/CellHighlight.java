package chess.highlight;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

import chess.scene.CellPosition;
import chess.ui.BoardRenderer;
import game.logging.GameContext;
import game.logging.Logger;

/**
 * One image marking one cell of a board, under the pieces; shown on a cell or hidden.
 */
public class CellHighlight<COORD extends Coordinate> {
    public final Logger logger;
    public final AssetManager assets;
    public final String fileName;
    public final float scale;
    public float alpha = 1;

    public Image image;
    public COORD cell;

    public CellHighlight(GameContext gameContext, AssetManager assets, String fileName, float scale) {
        this.logger = gameContext.getLogger(getClass());
        this.assets = assets;
        this.fileName = fileName;
        this.scale = scale;
    }

    /**
     * Marks the cell (in view coordinates) on the board; a null cell hides the mark.
     */
    public void show(BoardRenderer<?> boardView, COORD cell) {
        if (cell == null) {
            hide();
            return;
        }
        if (image == null) {
            image = new Image(BoardRenderer.texture(assets, fileName));
            image.setScale(scale);
        }
        logger.log("%s on %s", fileName, cell);
        this.cell = cell;
        image.getColor().a = alpha;
        boardView.addActor(image);
        // just above the squares, below the pieces
        image.setZIndex(1);
        reposition(boardView);
    }

    public void hide() {
        if (image != null) {
            image.remove();
        }
        cell = null;
    }

    /**
     * Sizes and places the mark on its cell again, after the board has changed.
     */
    public void reposition(BoardRenderer<?> boardView) {
        if (cell == null) {
            return;
        }
        float size = boardView.getCellSize();
        image.setSize(size, size);
        image.setOrigin(size / 2, size / 2);
        CellPosition position = boardView.getCellPosition((Cell) cell);
        image.setPosition(position.x, position.y);
    }
}
