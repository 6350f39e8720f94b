/*
 * Keeps a libGDX group in step with the game's board state. It holds one square image per cell, in
 * dimension order, and one piece image per piece id, along with the cell that piece stands on. The
 * constructor builds the squares and subscribes refresh to REFRESH_VIEW. refresh rebuilds every
 * piece image, and layoutCells places squares and pieces at the current cell size. The animation
 * factories change the two maps keyed by piece id only when run, not when made, so layout and
 * animations share that state.
 */
package chess.ui;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.game.piece.PieceKind;
import chess.animation.Animation;
import chess.event.GameEventType;
import chess.move.MoveFactoryProvider;
import chess.resource.ResourceStore;
import chess.scene.CellPosition;
import game.board.ArrayBoard;
import game.controller.GameController;
import game.theme.ThemeSet;
import game.theme.ThemedBoard;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the board: its squares in the theme's colours, then one image per piece of the board
 * state, each named after its piece type ("WHITE_KING.png"). Cells are given in view
 * coordinates, row 0 at the bottom. A REFRESH_VIEW on the theme's event bus draws it anew.
 */
public class BoardRenderer<TYPE extends PieceKind> extends Board<TYPE, Cell, Dimension>
        implements MoveFactoryProvider<TYPE, Cell, Dimension> {
    /**
     * Duration of a slide or a capture dim; the fades and the promotion use half of it.
     */
    public static final float MOVE_SECONDS = 0.25f;

    public final AssetManager assets;
    public final ThemedBoard themedBoard;
    public final GameController<TYPE, Cell, Dimension, ?> rules;
    public final ResourceStore resourceStore;
    public final Dimension dimension;
    public final Group squares = new Group();
    public final Texture blank;
    /**
     * Maps each piece id to its image; the id is the board's index at that piece's cell.
     */
    public final Map<Integer, Image> pieces = new HashMap<>();
    /**
     * Maps each piece id to its cell in board coordinates; the cell is turned through
     * resourceStore only when placing the image.
     */
    public final Map<Integer, Cell> pieceCells = new HashMap<>();

    public BoardRenderer(AssetManager assets, ThemedBoard themedBoard,
                         GameController<TYPE, Cell, Dimension, ?> rules, ResourceStore resourceStore) {
        this.assets = assets;
        this.themedBoard = themedBoard;
        this.rules = rules;
        this.resourceStore = resourceStore;
        // The dimension is read once, so the square count and cell order stay fixed for this
        // renderer's life.
        this.dimension = ((ArrayBoard<?>) rules.getBoardState()).primary.dimension;

        // A 1x1 white texture that every square shares, tinted by setting each image's colour.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        blank = new Texture(pixmap);
        pixmap.dispose();
        // the squares stay the first child, below highlights and pieces
        addActor(squares);
        // One square per cell in the dimension's row-major order; refresh and layoutCells find
        // square i by that same order.
        for (Cell cell : dimension) {
            squares.addActor(new Image(blank));
        }

        themedBoard.eventBus.subscribe(event -> {
            if (event.getType() == GameEventType.REFRESH_VIEW) {
                refresh();
            }
        });
        // Called once here so the board is drawn before any event arrives.
        refresh();
    }

    /**
     * Colours the squares from the current theme and makes the piece images from the board state.
     */
    public void refresh() {
        ThemeSet theme = themedBoard.theme;
        int i = 0;
        for (Cell cell : dimension) {
            // An odd row plus column gives a light square: (0,0) is dark and (0,1) is light.
            boolean light = (cell.row + cell.column) % 2 == 1;
            Color.argb8888ToColor(squares.getChild(i++).getColor(),
                    light ? theme.lightSquare().second : theme.darkSquare().first);
        }

        // Old images come off the stage before the maps are cleared; otherwise they would stay
        // drawn with nothing tracking them.
        for (Image image : pieces.values()) {
            image.remove();
        }
        pieces.clear();
        pieceCells.clear();
        ArrayBoard<?> board = (ArrayBoard<?>) rules.getBoardState();
        for (Cell cell : dimension) {
            // indexAt gives -1 for an empty cell, and any other value is used as the piece id.
            int id = board.indexAt(cell);
            if (id != -1) {
                Image image = new Image(texture(board.pieceAt(cell)));
                pieces.put(id, image);
                pieceCells.put(id, cell);
                addActor(image);
            }
        }
        layoutCells();
    }

    public float getCellSize() {
        // Cells stay square by taking the smaller ratio: an 800x600 group on 8x8 gives min(100,
        // 75) = 75.
        return Math.min(getWidth() / dimension.columns, getHeight() / dimension.rows);
    }

    public CellPosition getCellPosition(Cell cell) {
        float size = getCellSize();
        // Row 0 sits at the bottom because y grows upward; at size 75, cell (2,3) lies at (225,
        // 150).
        return new CellPosition(cell.column * size, cell.row * size);
    }

    public void layoutCells() {
        float size = getCellSize();
        int i = 0;
        for (Cell cell : dimension) {
            CellPosition position = getCellPosition(cell);
            squares.getChild(i++).setBounds(position.x, position.y, size, size);
        }
        for (Map.Entry<Integer, Image> piece : pieces.entrySet()) {
            // Pieces go to the view cell of their board cell, so the pieces turn round whenever
            // ResourceStore turns cells.
            CellPosition position = getCellPosition(resourceStore.toView(pieceCells.get(piece.getKey())));
            piece.getValue().setBounds(position.x, position.y, size, size);
        }
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        layoutCells();
        // Listeners are told after the layout is redone, so they read the new cell size.
        fireChanged();
    }

    @Override
    protected void positionChanged() {
        super.positionChanged();
        // Moving the group leaves the cell size unchanged, so only the listeners are told.
        fireChanged();
    }

    public Texture texture(PieceKind type) {
        return texture(assets, type + ".png");
    }

    /** The texture of the file, loaded at once the first time it is asked for. */
    public static Texture texture(AssetManager assets, String fileName) {
        // Loads the file on first use; after that the texture already held by the manager is
        // returned.
        if (!assets.isLoaded(fileName)) {
            assets.load(fileName, Texture.class);
        }
        // finishLoadingAsset blocks until the file is loaded, so the texture is ready on return.
        return assets.finishLoadingAsset(fileName);
    }

    /** The piece slides to the cell (in board coordinates). */
    @Override
    public Animation moveAnimation(int id, Cell cell) {
        return new Animation() {
            @Override
            public void run(Runnable onDone) {
                // The destination is recorded when the animation runs, so a later layoutCells
                // keeps the piece there.
                pieceCells.put(id, cell);
                CellPosition position = getCellPosition(resourceStore.toView(cell));
                // onDone fires only after the slide, so chained animations wait for it.
                pieces.get(id).addAction(Actions.sequence(
                        Actions.moveTo(position.x, position.y, MOVE_SECONDS), Actions.run(onDone)));
            }
        };
    }

    /** The captured piece dims while the capturing one comes. */
    @Override
    public Animation captureAnimation(int id) {
        return new Animation() {
            @Override
            public void run(Runnable onDone) {
                // Only the alpha changes; the piece stays in both maps.
                pieces.get(id).addAction(Actions.sequence(
                        Actions.alpha(0.5f, MOVE_SECONDS), Actions.run(onDone)));
            }
        };
    }

    /** The piece fades out and leaves the board. */
    @Override
    public Animation removeAnimation(int id) {
        return new Animation() {
            @Override
            public void run(Runnable onDone) {
                // Leaves both maps at once, so a refresh or layout during the fade skips it; the
                // image leaves the stage when the fade ends.
                Image image = pieces.remove(id);
                pieceCells.remove(id);
                image.addAction(Actions.sequence(Actions.fadeOut(MOVE_SECONDS / 2), Actions.run(() -> {
                    image.remove();
                    onDone.run();
                })));
            }
        };
    }

    /** The piece takes the image of its new type and fades in. */
    @Override
    public Animation promoteAnimation(int id, TYPE type) {
        return new Animation() {
            @Override
            public void run(Runnable onDone) {
                Image image = pieces.get(id);
                // The texture file is named after the type's text, as in refresh.
                image.setDrawable(new TextureRegionDrawable(texture(type)));
                // Alpha goes to 0 first, so the new image fades in from nothing over half of
                // MOVE_SECONDS.
                image.addAction(Actions.sequence(Actions.alpha(0),
                        Actions.fadeIn(MOVE_SECONDS / 2), Actions.run(onDone)));
            }
        };
    }
}
