/*
 * Hand-wires the object graph a Dagger component would generate: the constructor creates each
 * provider in dependency order, passing earlier providers, or lambdas that read fields, into later
 * ones. DoubleCheck wraps the position, game, session, game-model, asset, resource-store and
 * screen providers, so each of them builds its object once and returns that object on every later
 * get. Raw casts bridge mismatched provider types, which is why unchecked and rawtypes warnings
 * are suppressed. createEngine works only after construction, because it reads the player-factory
 * provider and the shared opening book.
 */
package app.di;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.ClasspathFileHandleResolver;
import com.boardgame.ai.time.TimeManager;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.ai.Engine;
import app.ai.book.OpeningBook;
import app.data.Storage;
import app.engine.micromax.BaseChessEngine;
import app.engine.micromax.EngineFactoryProvider;
import app.engine.micromax.MicromaxEngineFactory;
import app.engine.micromax.PlayerFactory;
import app.engine.micromax.PlayerFactoryProvider;
import app.game.GameImpl;
import app.game.catalog.GameEntry;
import app.game.catalog.GameRegistry;
import app.game.catalog.GameType;
import app.game.catalog.PlatformRuleProvider;
import app.game.catalog.Region;
import app.game.platform.Platform;
import app.move.ChessMoveDecoderFactory;
import app.player.OfflinePlayer;
import app.player.OnlinePlayer;
import app.session.GameDependencies;
import app.session.GameSession;
import chess.adapter.ChessBoardAdapterProvider;
import chess.common.observable.Observable;
import chess.event.EventBus;
import chess.event.GameEvent;
import chess.game.ChessGame;
import chess.game.ChessGameProvider;
import chess.layout.BoardLayout;
import chess.move.MoveFactoryProvider;
import chess.resource.ResourceStore;
import chess.rules.ChessPosition;
import chess.rules.ChessPositionProvider;
import chess.rules.ChessVariant;
import chess.side.ChessSideResolverProvider;
import chess.ui.Board;
import chess.view.ChessHintViewProvider;
import chess.view.ChessMoveHighlighterProvider;
import chess.view.DefaultTogglesProvider;
import core.AppInfo;
import core.Screen;
import game.controller.ControllerProvider;
import game.logging.GameContext;
import game.theme.ThemedBoardFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds every factory from the four modules and joins them as Dagger would; one game, its variant, session and
 * model are shared.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChessComponent {
    // One logging context for the whole graph; the constructor hands it out through a lambda that
    // returns this field.
    public final GameContext context = new GameContext();
    // A single bus; the themed board factory, hint view and move highlighter all receive this same
    // instance.
    public final EventBus<GameEvent> eventBus = new EventBus<>();
    public final BoardLayout boardLayout = new BoardLayout();
    // The board observable shared by the hint view and the move highlighter.
    public final Observable<Board<ChessPieceType, Cell, Dimension>> boardObservable = new Observable<>();
    public final Observable<MoveFactoryProvider<ChessPieceType, Cell, Dimension>> moveFactoryObservable = new Observable<>();
    // Memoised, so one AssetManager is made on the first get, resolving files from the classpath,
    // and reused afterwards.
    public final Provider<AssetManager> assetsProvider =
            DoubleCheck.provider((Provider<AssetManager>) () -> new AssetManager(new ClasspathFileHandleResolver()));
    // Read eagerly while the component is built, so an unreadable openings.txt makes construction
    // fail.
    public final OpeningBook openingBook = new OpeningBook();

    public final ChessModule chessModule;
    public final AppModule appModule;
    // Takes the shared singleton instance rather than making a new resolver.
    public final ChessSideResolverProvider sideResolverProvider = ChessSideResolverProvider.InstanceHolder.instance;
    public final Provider<ChessPosition> positionProvider;
    public final Provider<ChessGame> gameProvider;
    public final ChessBoardAdapterProvider boardAdapterProvider;
    public final ControllerProvider controllerProvider;
    public final ChessMoveDecoderFactory moveDecoderFactory;
    public final DefaultTogglesProvider togglesProvider = DefaultTogglesProvider.SingletonHolder.INSTANCE;
    public final SettingsModuleFactory titleProvider = SettingsModuleFactory.ModuleHolder.instance;
    public final EngineFactoryProvider engineFactoryProvider;
    public final PlayerFactoryProvider playerFactoryProvider;
    public final ClockProvider clockProvider;
    public final ThemeProvider themeProvider;
    public final ThemedBoardFactory themedBoardFactory;
    public final LocaleProvider localeProvider;
    public final PreferencesProvider preferencesProvider;
    public final BoardSettingsProvider boardSettingsProvider;
    public final ResourceProvider resourceProvider;
    public final ScoreProvider scoreProvider;
    public final BoardStateProvider boardStateProvider;
    public final StorageProvider storageProvider;
    public final ChessAppNameProvider appNameProvider;
    public final ConfigProvider configProvider;
    public final DifficultyListProvider difficultyListProvider;
    public final Provider<GameSession> sessionProvider;
    public final Provider<GameModelImpl> gameModelProvider;
    public final AdsFlagProvider adsFlagProvider;
    public final BackgroundTagProvider backgroundTagProvider;
    public final SoundSettingsProvider soundSettingsProvider;
    public final StoreInfoProvider storeInfoProvider;
    public final AdConfigProvider adConfigProvider;
    public final AnalyticsTrackerProvider analyticsTrackerProvider;
    public final AnalyticsProvider analyticsProvider;
    public final BoardCellsModelProvider boardCellsModelProvider;
    public final MoveValidatorProvider gameCreatorProvider;
    public final PlatformProvider platformProvider;
    public final PlatformRuleProvider platformRuleProvider;
    public final OpponentModeProvider opponentModeProvider;
    public final PlayerProvider playerProvider;
    public final ActivityProvider activityProvider;
    public final ActivityDialogProvider activityDialogProvider;
    public final ActivityCallbackProvider activityCallbackProvider;
    public final ChessHintViewProvider hintViewProvider;
    public final ChessMoveHighlighterProvider moveHighlighterProvider;
    public final Provider<ResourceStore> resourceStoreProvider;
    public final ScreenProvider screenProvider;
    public final PresenterProvider presenterProvider;

    public ChessComponent(ChessModule chessModule, GameFactory gameFactory, AppModule appModule, AdModule adModule,
                          Platform platform) {
        this.chessModule = chessModule;
        this.appModule = appModule;
        // Every provider that takes a context gets this lambda, so they all share the one context
        // field.
        Provider<GameContext> contextProvider = () -> context;
        // Memoised, so a single ChessPosition exists for the component's lifetime.
        positionProvider = DoubleCheck.provider(new ChessPositionProvider((Provider) sideResolverProvider));
        // The same memoised provider is reused here through a raw cast. The game, board adapter,
        // controller and views are all handed it, so they share one position object.
        Provider<ChessVariant> variantProvider = (Provider) positionProvider;
        // Also memoised, so the one game built on the shared variant is what every later get
        // returns.
        gameProvider = DoubleCheck.provider(new ChessGameProvider(contextProvider, variantProvider));
        boardAdapterProvider = new ChessBoardAdapterProvider(variantProvider);
        controllerProvider = new ControllerProvider(variantProvider);
        moveDecoderFactory = new ChessMoveDecoderFactory(() -> ChessPosition.SIZE);
        engineFactoryProvider = new EngineFactoryProvider(contextProvider);
        // A provider of creators: each get returns a new Creator, and each call on that creator
        // asks engineFactoryProvider for a factory and builds a board engine from it. Engines are
        // therefore made on demand, not while the graph is built.
        Provider<BaseChessEngine.Creator> creatorProvider = () -> () -> EngineFactory.createBoardEngine(
                (MicromaxEngineFactory) engineFactoryProvider.get());
        // TimeManager::new lets the player factory obtain a new TimeManager whenever it asks.
        playerFactoryProvider = new PlayerFactoryProvider(contextProvider, TimeManager::new, variantProvider,
                creatorProvider);
        clockProvider = new ClockProvider(chessModule);
        // The theme provider is given the clock provider through a raw cast; GameParams later
        // reads both values as ThemeSet.
        themeProvider = new ThemeProvider(chessModule, (Provider) clockProvider);
        themedBoardFactory = new ThemedBoardFactory(() -> eventBus, (Provider) themeProvider);
        localeProvider = new LocaleProvider(chessModule, (Provider) sideResolverProvider);
        preferencesProvider = new PreferencesProvider(chessModule, positionProvider);
        boardSettingsProvider = new BoardSettingsProvider(chessModule, positionProvider);
        resourceProvider = new ResourceProvider(chessModule, gameProvider);
        scoreProvider = new ScoreProvider(chessModule, (Provider) boardAdapterProvider);
        boardStateProvider = new BoardStateProvider(chessModule, () -> ChessPosition.SIZE);
        storageProvider = new StorageProvider(chessModule, Storage::new);
        appNameProvider = new ChessAppNameProvider(chessModule);
        // Each get of this lambda builds a new AppInfo from the builder the app-name provider
        // returns.
        configProvider = new ConfigProvider(chessModule, () -> ((AppInfo.Builder) appNameProvider.get()).build());
        difficultyListProvider = new DifficultyListProvider(chessModule);
        // Memoised, so one GameSession is shared; its dependencies receive the memoised game
        // provider rather than a new game.
        sessionProvider = DoubleCheck.provider((Provider) new GameEngineProvider(chessModule,
                () -> new GameDependencies(gameProvider)));
        // One shared game model; the move highlighter is given this same provider.
        gameModelProvider = DoubleCheck.provider((Provider) new GameModelProvider(chessModule));
        adsFlagProvider = new AdsFlagProvider(chessModule);
        backgroundTagProvider = new BackgroundTagProvider(chessModule);
        soundSettingsProvider = new SoundSettingsProvider(chessModule);
        storeInfoProvider = new StoreInfoProvider(chessModule);
        // The ad config and the analytics tracker come from the ad module, and analytics takes the
        // tracker provider in turn.
        adConfigProvider = new AdConfigProvider(adModule);
        analyticsTrackerProvider = new AnalyticsTrackerProvider(adModule);
        analyticsProvider = new AnalyticsProvider(chessModule, (Provider) analyticsTrackerProvider);
        boardCellsModelProvider = new BoardCellsModelProvider(gameFactory);
        // Each call of this lambda gathers current values from five providers into a new
        // GameParams. The object from resourceProvider goes into the rules slot, and both the
        // clock value and the theme value are cast to ThemeSet.
        gameCreatorProvider = new MoveValidatorProvider(gameFactory, () -> new GameImpl.GameParams<>(
                (com.rensalix.serializable.tile.DimensionType<Cell>) boardStateProvider.get(),
                (ChessGame) resourceProvider.get(), (game.theme.ThemeSet) clockProvider.get(),
                (Storage) storageProvider.get(), (game.theme.ThemeSet) themeProvider.get()));
        // The lambda looks up the catalogue entry for chess, worldwide, on the platform passed in;
        // it repeats that lookup on every call.
        platformProvider = new PlatformProvider(appModule,
                () -> GameRegistry.findEntry(GameType.CHESS, Region.WORLDWIDE, platform));
        // The platform and the rule set are both read from that same looked-up entry.
        platformRuleProvider = new PlatformRuleProvider(() -> ((GameEntry) platformProvider.get()).platform,
                () -> ((GameEntry) platformProvider.get()).ruleSet);
        // Both player constructors are passed in as factories, next to the platform of the
        // looked-up entry.
        opponentModeProvider = new OpponentModeProvider(appModule, () -> ((GameEntry) platformProvider.get()).platform,
                OnlinePlayer::new, OfflinePlayer::new);
        playerProvider = new PlayerProvider(appModule, (Provider) opponentModeProvider);
        activityProvider = new ActivityProvider(appModule);
        activityDialogProvider = new ActivityDialogProvider(appModule, (Provider) activityProvider);
        activityCallbackProvider = new ActivityCallbackProvider(appModule, (Provider) activityProvider);
        // Built once, from the shared session and the board size; the first get also resolves
        // sessionProvider if nothing has done so yet.
        resourceStoreProvider = DoubleCheck.provider(
                (Provider<ResourceStore>) () -> new ResourceStore(sessionProvider.get(), ChessPosition.SIZE));
        // The hint view and the move highlighter receive the same layout, bus, board observable,
        // assets and resource store, so both draw from shared state.
        hintViewProvider = new ChessHintViewProvider(contextProvider, () -> boardLayout, (Provider) variantProvider,
                resourceStoreProvider, assetsProvider, () -> eventBus, () -> boardObservable);
        moveHighlighterProvider = new ChessMoveHighlighterProvider(contextProvider, () -> moveFactoryObservable,
                () -> boardObservable, () -> eventBus, assetsProvider, resourceStoreProvider, (Provider) variantProvider,
                (Provider) gameModelProvider);
        // The Screen receives this component and can reach any provider in it. The lambda runs
        // only on get, which ChessApp.create calls after this constructor has returned, so the
        // Screen sees a fully built component.
        screenProvider = new ScreenProvider(appModule, DoubleCheck.provider((Provider<Screen>) () -> new Screen(this)));
        presenterProvider = new PresenterProvider(appModule, (Provider) screenProvider);
    }

    /**
     * The computer opponent of the given level, made as ChessModule makes it.
     */
    public Engine createEngine(AIDifficulty difficulty, long minMoveTimeMillis) {
        // Each call makes a new engine and a new DifficultyRules read from chessModule, using the
        // shared context and opening book; the minimum move time is passed through unchanged.
        return ChessModule.createEngine((PlayerFactory) playerFactoryProvider.get(), new DifficultyRules(chessModule),
                minMoveTimeMillis, context, openingBook, difficulty);
    }
}
