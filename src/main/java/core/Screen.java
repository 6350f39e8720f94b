/*
 * Runs a game against the computer on a libGDX stage and turns clicks on the board into moves. The
 * constructor builds the game, session and model from the injected component, adds the renderer
 * with a click listener, then gives the first turn to the human. Turns alternate through
 * callbacks: play animates a move and then runs its continuation, computerTurn for a human move
 * and humanTurn for the engine's reply. Input stays disabled from each play until humanTurn
 * enables it again.
 */
package core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.di.ChessComponent;
import app.game.GameCreator;
import app.game.GameImpl;
import app.player.ui.View;
import app.session.GameSession;
import chess.adapter.ChessBoardAdapter;
import chess.game.ChessGame;
import chess.game.GameModel;
import chess.game.GameState;
import chess.layout.BoardLayout;
import chess.resource.ResourceStore;
import chess.rules.ChessVariant;
import chess.ui.BoardRenderer;
import chess.view.ChessHintView;
import chess.view.ChessMoveHighlighter;
import chess.view.ChessMoveOutcome;
import game.theme.ThemedBoard;

/**
 * The board screen: the human plays the first side by clicking a piece and then its target; the computer answers.
 */
@SuppressWarnings("unchecked")
public class Screen extends ScreenAdapter implements View {
    public final Stage stage = new Stage(new ScreenViewport());
    public final GameImpl<ChessPieceMove> game;
    public final ChessGame chessGame;
    public final ChessVariant variant;
    public final ChessBoardAdapter adapter;
    public final BoardLayout layout;
    public final ResourceStore store;
    public final BoardRenderer<ChessPieceType> renderer;
    public final ChessHintView hintView;
    public final ChessMoveHighlighter highlighter;
    public Cell selected;

    public Screen(ChessComponent component) {
        TwoPlayerBoardGameSettings settings = new TwoPlayerBoardGameSettings(GameSettingsType.VS_COMPUTER, null,
                new TwoPlayerBoardGameSettings.Players(true, false));
        GameSession session = component.sessionProvider.get();
        session.settings = settings;
        game = (GameImpl<ChessPieceMove>) ((GameCreator) component.gameCreatorProvider.get())
                .create(GameSide.FIRST, "Player", component.createEngine(AIDifficulty.MEDIUM, 500));
        chessGame = (ChessGame) game.rules;
        variant = chessGame.variant;
        chessGame.startGame(settings, true);
        GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove> model = component.gameModelProvider.get();
        model.state = new GameState<>(session, chessGame);
        model.history = chessGame;

        adapter = (ChessBoardAdapter) component.scoreProvider.get();
        layout = component.boardLayout;
        store = component.resourceStoreProvider.get();
        renderer = new BoardRenderer<>(component.assetsProvider.get(), (ThemedBoard) component.themedBoardFactory.get(),
                variant, store);
        hintView = (ChessHintView) component.hintViewProvider.get();
        highlighter = (ChessMoveHighlighter) component.moveHighlighterProvider.get();
        component.boardObservable.setValue(renderer);
        component.moveFactoryObservable.setValue(renderer);
        stage.addActor(renderer);
        renderer.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // x and y are local to the renderer, whose scene2d origin is its lower-left
                // corner; with 45-pixel cells, a click at (100, 20) gives row 0, column 2.
                float size = renderer.getCellSize();
                click(Cell.of((int) (y / size), (int) (x / size)));
            }
        });
        humanTurn();
    }

    /**
     * A click on a cell of the view: selects a piece that can move, or plays the selected piece to the cell.
     */
    public void click(Cell viewCell) {
        // Clicks are ignored while a move is animating or the computer is thinking, and after the
        // game has ended.
        if (!layout.isInputEnabled() || chessGame.getEndState().isOver()) {
            return;
        }
        // Clicks arrive as view cells; store maps them to board cells, and select maps them back
        // with toView.
        Cell cell = store.fromView(viewCell);
        if (selected != null) {
            ChessPieceMove move = (ChessPieceMove) adapter.createMove(selected, cell);
            // An illegal target falls through to reselection, so clicking another movable piece
            // switches the selection instead of doing nothing.
            if (variant.isLegal(move)) {
                play(move, this::computerTurn);
                return;
            }
        }
        // A cell with no legal move clears the selection.
        select(variant.hasLegalMoveFrom(cell) ? cell : null);
    }

    public void select(Cell cell) {
        selected = cell;
        hintView.clear();
        hintView.showHintsFor(store.toView(cell));
    }

    public void play(ChessPieceMove move, Runnable then) {
        selected = null;
        hintView.clear();
        // Input is disabled before the outcome is presented; only humanTurn turns it back on.
        layout.setInputEnabled(false);
        // The continuation goes to the highlighter instead of being called here, so the next turn
        // starts from the highlighter.
        highlighter.present((ChessMoveOutcome) chessGame.computeMoveDiff(move), then);
    }

    public void computerTurn() {
        // After a game-ending human move, input stays disabled because humanTurn is never reached.
        if (chessGame.getEndState().isOver()) {
            return;
        }
        // The search runs on its own thread, so rendering and animation continue while the engine
        // thinks.
        new Thread(() -> {
            ChessPieceMove reply = game.engine.chooseMove(chessGame);
            // postRunnable hands the reply back to the render thread, where the stage and game
            // state are touched.
            Gdx.app.postRunnable(() -> play(reply, this::humanTurn));
        }, "computer").start();
    }

    public void humanTurn() {
        layout.setInputEnabled(true);
        // selected becomes whatever cell the adapter highlights, possibly none.
        select(adapter.getHighlightedCell());
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        // The board is a centred square with the shorter side: at 480x360 it is 360 wide, at x 60
        // and y 0.
        float size = Math.min(width, height);
        renderer.setBounds((width - size) / 2, (height - size) / 2, size, size);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.15f, 0.15f, 0.15f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
