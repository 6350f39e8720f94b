/*
 * Builds a fixed catalog of 110 game configurations when the class initializes. It exposes them
 * both as mutable builders and as a list of GameEntry values that is built on demand. The static
 * block creates each builder through a GameEntry factory, sets store fields and rule flags on it,
 * and puts it at a fixed index. It then copies the array into builders and wraps that list with
 * Lists.transform through build. The rule helpers check the builder's game type before adding a
 * flag, so a mismatch throws during class initialization. findEntry scans entries in index order
 * and returns the first entry whose game type, region and platform all match.
 */
package app.game.catalog;

import com.google.common.base.Preconditions;
import app.game.platform.Platform;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * All state is static and filled once, when the class initializes. Any IllegalArgumentException
 * from a rule helper in the static block surfaces as ExceptionInInitializerError, and the class
 * can't be used after that.
 */
public final class GameRegistry {
    /**
     * A growable ArrayList copied from the 110-slot array. Its index order is the order findEntry
     * searches. Because entries reads through this list, replacing, adding or editing a builder
     * here changes what entries returns afterwards.
     */
    public static final List<GameEntry.Builder> builders;
    /**
     * A live Guava transform view over builders, not a stored copy. Every get or iteration calls
     * build again, so each read returns a new GameEntry, and two reads of the same index give two
     * distinct objects.
     */
    public static final List<GameEntry> entries;

    static {
        // The size must match the assignments below, which fill indices 0 through 109. An
        // unassigned slot stays null and is copied into builders as null. build then throws
        // NullPointerException only when that index of entries is read, not during initialization.
        // Adding a game means growing this size and giving the new builder the next index.
        GameEntry.Builder[] allBuilders = new GameEntry.Builder[110];
        // Builders are grouped by game type. Each is made by one factory variant, and then fields
        // such as groupName, adMobAppId and appSlug are written directly on it before it is stored
        // in the array.
        GameEntry.Builder chessDefault = GameEntry.createDefault(GameType.CHESS);
        GameEntry.Builder chessAndroid = GameEntry.createAndroid(GameType.CHESS, "APP_ID_01");
        // chessAndroid and chessAndroidAlt get the same groupName, adMobAppId and appSlug.
        // chessIos further down gets its own adMobAppId and appSlug and no groupName.
        chessAndroid.groupName = "gamechess";
        chessAndroid.adMobAppId = "ca-app-pub-0000000000000000~0000000001";
        chessAndroid.appSlug = "chessru";
        GameEntry.Builder chessAndroidAlt = GameEntry.createAndroidAlt(GameType.CHESS, "APP_ID_01");
        chessAndroidAlt.groupName = "gamechess";
        chessAndroidAlt.adMobAppId = "ca-app-pub-0000000000000000~0000000001";
        chessAndroidAlt.appSlug = "chessru";
        GameEntry.Builder chessIos = GameEntry.createIos(GameType.CHESS, "APP_ID_01");
        chessIos.adMobAppId = "ca-app-pub-0000000000000000~0000000002";
        chessIos.appSlug = "chessfreephone.ru";
        GameEntry.Builder chessInstant = GameEntry.createInstant(GameType.CHESS, "APP_ID_02");
        GameEntry.Builder chessNamed = GameEntry.createNamed(GameType.CHESS, "Chess\u2004Q");
        GameEntry.Builder gomokuWorldwide = GameEntry.createIosRegional(GameType.GOMOKU, Region.WORLDWIDE, "APP_ID_03");
        // applyWorldwide runs before alias, groupName, adMobAppId and appSlug are written, so if
        // that call sets any of these fields, the writes below replace its values.
        GameEntry.applyWorldwide(gomokuWorldwide);
        gomokuWorldwide.alias = "caro";
        // This is the only builder in the catalog that calls addRegion; it adds AMERICAN on top of
        // the WORLDWIDE region it was created with.
        gomokuWorldwide.addRegion(Region.AMERICAN);
        gomokuWorldwide.groupName = "caroviet";
        // setCaroRule throws IllegalArgumentException unless this builder's gameType is GOMOKU
        // once the factory call has returned. The call therefore also confirms the game type the
        // builder ended up with.
        setCaroRule(gomokuWorldwide);
        gomokuWorldwide.adMobAppId = "ca-app-pub-0000000000000000~0000000003";
        gomokuWorldwide.appSlug = "gomokuvn";
        // Gomoku builders split by flag. Those in group caroviet, plus gomokuVietnamese, get CARO.
        // Those in group omok, plus the instant, named and default builders, get GOMOKU. Each
        // gomoku builder gets exactly one of the two.
        GameEntry.Builder caroIos = GameEntry.createIosAliased(GameType.GOMOKU, "APP_ID_03", "caro");
        caroIos.groupName = "caroviet";
        setCaroRule(caroIos);
        caroIos.adMobAppId = "ca-app-pub-0000000000000000~0000000004";
        caroIos.appSlug = "carofree.2";
        GameEntry.Builder gomokuIos = GameEntry.createIos(GameType.GOMOKU, "APP_ID_04");
        gomokuIos.groupName = "omok";
        setGomokuRule(gomokuIos);
        gomokuIos.adMobAppId = "ca-app-pub-0000000000000000~0000000005";
        gomokuIos.appSlug = "iosgomokufree.kr";
        // Repeats gomokuWorldwide's alias, groupName, CARO flag, adMobAppId and appSlug, but is
        // made with the generic create and Platform.GOOGLE_INSTANT, and it does not call
        // addRegion.
        GameEntry.Builder gomokuGoogleInstant = GameEntry.create(GameType.GOMOKU, Region.WORLDWIDE, Platform.GOOGLE_INSTANT, "APP_ID_03");
        GameEntry.applyWorldwide(gomokuGoogleInstant);
        gomokuGoogleInstant.alias = "caro";
        gomokuGoogleInstant.groupName = "caroviet";
        setCaroRule(gomokuGoogleInstant);
        gomokuGoogleInstant.adMobAppId = "ca-app-pub-0000000000000000~0000000003";
        gomokuGoogleInstant.appSlug = "gomokuvn";
        // Unlike the chess pair, this Android builder writes adMobAppId and appSlug before
        // groupName. The order of these plain field writes doesn't change the stored values.
        GameEntry.Builder gomokuAndroid = GameEntry.createAndroid(GameType.GOMOKU, "APP_ID_04");
        gomokuAndroid.adMobAppId = "ca-app-pub-0000000000000000~0000000006";
        gomokuAndroid.appSlug = "gomokukr";
        gomokuAndroid.groupName = "omok";
        setGomokuRule(gomokuAndroid);
        GameEntry.Builder gomokuAndroidAlt = GameEntry.createAndroidAlt(GameType.GOMOKU, "APP_ID_04");
        gomokuAndroidAlt.adMobAppId = "ca-app-pub-0000000000000000~0000000006";
        gomokuAndroidAlt.appSlug = "gomokukr";
        gomokuAndroidAlt.groupName = "omok";
        setGomokuRule(gomokuAndroidAlt);
        // The only Vietnamese-region gomoku builder. It gets CARO but no alias, groupName or store
        // fields.
        GameEntry.Builder gomokuVietnamese = GameEntry.createInstantRegional(GameType.GOMOKU, Region.VIETNAMESE, "APP_ID_05");
        setCaroRule(gomokuVietnamese);
        GameEntry.Builder gomokuInstant = GameEntry.createInstant(GameType.GOMOKU, "APP_ID_06");
        setGomokuRule(gomokuInstant);
        GameEntry.Builder gomokuNamed = GameEntry.createNamed(GameType.GOMOKU, "Gomoku\u2004Q");
        setGomokuRule(gomokuNamed);
        GameEntry.Builder gomokuDefault = GameEntry.createDefault(GameType.GOMOKU);
        setGomokuRule(gomokuDefault);
        // Tic-tac-toe builders set no extra fields, so their entries hold only what the factories
        // put on them.
        GameEntry.Builder ticTacToeInstant = GameEntry.createInstant(GameType.TIC_TAC_TOE, "APP_ID_07");
        GameEntry.Builder ticTacToeNamed = GameEntry.createNamed(GameType.TIC_TAC_TOE, "Tic-Tac-Toe\u2004Q");
        GameEntry.Builder ticTacToeIos = GameEntry.createIos(GameType.TIC_TAC_TOE, "APP_ID_08");
        GameEntry.Builder ticTacToeDefault = GameEntry.createDefault(GameType.TIC_TAC_TOE);
        // Every UXO builder except uxoInstant is given the appSlug "uxo", including the named and
        // default builders.
        GameEntry.Builder uxoInstant = GameEntry.createInstant(GameType.UXO, "APP_ID_09");
        GameEntry.Builder uxoNamed = GameEntry.createNamed(GameType.UXO, "UXO");
        uxoNamed.appSlug = "uxo";
        GameEntry.Builder uxoIos = GameEntry.createIos(GameType.UXO, "APP_ID_10");
        uxoIos.appSlug = "uxo";
        GameEntry.Builder uxoAndroid = GameEntry.createAndroid(GameType.UXO, "APP_ID_10");
        uxoAndroid.appSlug = "uxo";
        GameEntry.Builder uxoDefault = GameEntry.createDefault(GameType.UXO);
        uxoDefault.appSlug = "uxo";
        // Of the three fruit builders, only fruitIos sets an appSlug, although it shares its app
        // id argument with fruitAndroid.
        GameEntry.Builder fruitAndroid = GameEntry.createAndroid(GameType.FRUIT, "APP_ID_11");
        GameEntry.Builder fruitNamed = GameEntry.createNamed(GameType.FRUIT, "Fruit");
        GameEntry.Builder fruitIos = GameEntry.createIos(GameType.FRUIT, "APP_ID_11");
        fruitIos.appSlug = "fruit";
        // As with UXO, the named, iOS and Android "four" builders share one appSlug; the instant
        // and default builders set none.
        GameEntry.Builder fourInstant = GameEntry.createInstant(GameType.FOUR, "APP_ID_12");
        GameEntry.Builder fourNamed = GameEntry.createNamed(GameType.FOUR, "Four");
        fourNamed.appSlug = "four";
        GameEntry.Builder fourIos = GameEntry.createIos(GameType.FOUR, "APP_ID_13");
        fourIos.appSlug = "four";
        GameEntry.Builder fourAndroid = GameEntry.createAndroid(GameType.FOUR, "APP_ID_13");
        fourAndroid.appSlug = "four";
        GameEntry.Builder fourDefault = GameEntry.createDefault(GameType.FOUR);
        // The Chinese chess iOS and Android builders share an app id argument but get different
        // adMobAppId and appSlug values. Only the Android one gets a groupName.
        GameEntry.Builder chineseChessIos = GameEntry.createIos(GameType.CHINESE_CHESS, "APP_ID_14");
        chineseChessIos.adMobAppId = "ca-app-pub-0000000000000000~0000000007";
        chineseChessIos.appSlug = "chinesechessfree";
        GameEntry.Builder chineseChessAndroid = GameEntry.createAndroid(GameType.CHINESE_CHESS, "APP_ID_14");
        chineseChessAndroid.adMobAppId = "ca-app-pub-0000000000000000~0000000008";
        chineseChessAndroid.groupName = "xiangqi";
        chineseChessAndroid.appSlug = "xiangqivn";
        GameEntry.Builder chineseChessInstant = GameEntry.createInstant(GameType.CHINESE_CHESS, "APP_ID_15");
        GameEntry.Builder chineseChessNamed = GameEntry.createNamed(GameType.CHINESE_CHESS, "Chinese\u2004Chess\u2004Q");
        GameEntry.Builder chineseChessDefault = GameEntry.createDefault(GameType.CHINESE_CHESS);
        // The color lines iOS builder and the two Android builders carry separate adMobAppId
        // values. The two Android builders match each other in adMobAppId, groupName and appSlug.
        GameEntry.Builder linesIos = GameEntry.createIos(GameType.COLOR_LINES, "APP_ID_16");
        linesIos.adMobAppId = "ca-app-pub-0000000000000000~0000000009";
        linesIos.appSlug = "colorlinesnewfree.ww";
        GameEntry.Builder linesAndroid = GameEntry.createAndroid(GameType.COLOR_LINES, "APP_ID_16");
        linesAndroid.adMobAppId = "ca-app-pub-0000000000000000~0000000010";
        linesAndroid.groupName = "lines";
        linesAndroid.appSlug = "linesru";
        GameEntry.Builder linesAndroidAlt = GameEntry.createAndroidAlt(GameType.COLOR_LINES, "APP_ID_16");
        linesAndroidAlt.adMobAppId = "ca-app-pub-0000000000000000~0000000010";
        linesAndroidAlt.groupName = "lines";
        linesAndroidAlt.appSlug = "linesru";
        GameEntry.Builder linesNamed = GameEntry.createNamed(GameType.COLOR_LINES, "Color\u2004Lines\u200498");
        GameEntry.Builder linesInstant = GameEntry.createInstant(GameType.COLOR_LINES, "APP_ID_17");
        GameEntry.Builder linesDefault = GameEntry.createDefault(GameType.COLOR_LINES);
        // All six reversi builders get the REVERSI flag, and only reversiJapanese also sets an
        // adMobAppId.
        GameEntry.Builder reversiJapanese = GameEntry.createAndroidRegional(GameType.REVERSI, Region.JAPANESE, "APP_ID_18");
        setReversiRule(reversiJapanese);
        reversiJapanese.adMobAppId = "ca-app-pub-0000000000000000~0000000011";
        GameEntry.Builder reversiThai = GameEntry.createAndroidRegional(GameType.REVERSI, Region.THAI, "APP_ID_19");
        setReversiRule(reversiThai);
        GameEntry.Builder reversiAmerican = GameEntry.createAndroidRegional(GameType.REVERSI, Region.AMERICAN, "APP_ID_20");
        setReversiRule(reversiAmerican);
        GameEntry.Builder reversiInstant = GameEntry.createInstant(GameType.REVERSI, "APP_ID_21");
        setReversiRule(reversiInstant);
        GameEntry.Builder reversiNamed = GameEntry.createNamed(GameType.REVERSI, "Reversi");
        setReversiRule(reversiNamed);
        GameEntry.Builder reversiDefault = GameEntry.createDefault(GameType.REVERSI);
        setReversiRule(reversiDefault);
        // Each of the 22 checkers builders gets exactly one rule helper, matched to its ruleSet.
        // ITALIAN and SPANISH use setCheckersRuleItalianSpanish, and INTL uses
        // setCheckersRuleInternational. AMERICAN, GERMAN, RUSSIAN, THAI and BRAZILIAN use
        // setCheckersRuleCommon. Keep this pairing when adding a checkers builder.
        GameEntry.Builder checkersNamedAmerican = GameEntry.createNamedRegional(GameType.CHECKERS, Region.AMERICAN);
        setCheckersRuleCommon(checkersNamedAmerican);
        // Here ruleSet is written after the helper call, while most other checkers builders write
        // it first. The helper reads only gameType itself before calling addRuleFlag.
        checkersNamedAmerican.ruleSet = RuleSet.CHECKERS_AMERICAN;
        // Only the three named checkers builders override title after the factory call; the
        // Russian one uses Cyrillic text.
        checkersNamedAmerican.title = "Checkers\u2004\u25e6";
        GameEntry.Builder checkersNamedGerman = GameEntry.createNamedRegional(GameType.CHECKERS, Region.GERMAN);
        setCheckersRuleCommon(checkersNamedGerman);
        checkersNamedGerman.ruleSet = RuleSet.CHECKERS_GERMAN;
        checkersNamedGerman.title = "Dame";
        GameEntry.Builder checkersNamedRussian = GameEntry.createNamedRegional(GameType.CHECKERS, Region.RUSSIAN);
        setCheckersRuleCommon(checkersNamedRussian);
        checkersNamedRussian.ruleSet = RuleSet.CHECKERS_RUSSIAN;
        checkersNamedRussian.title = "Шашки\u2004X";
        // The Android Russian and Thai builders each set their own adMobAppId; the other regional
        // Android checkers builders set one only for Italian.
        GameEntry.Builder checkersAndroidRussian = GameEntry.createAndroidRegional(GameType.CHECKERS, Region.RUSSIAN, "APP_ID_22");
        checkersAndroidRussian.adMobAppId = "ca-app-pub-0000000000000000~0000000012";
        checkersAndroidRussian.ruleSet = RuleSet.CHECKERS_RUSSIAN;
        setCheckersRuleCommon(checkersAndroidRussian);
        GameEntry.Builder checkersAndroidThai = GameEntry.createAndroidRegional(GameType.CHECKERS, Region.THAI, "APP_ID_23");
        checkersAndroidThai.adMobAppId = "ca-app-pub-0000000000000000~0000000013";
        checkersAndroidThai.ruleSet = RuleSet.CHECKERS_THAI;
        setCheckersRuleCommon(checkersAndroidThai);
        GameEntry.Builder checkersAndroidSpanish = GameEntry.createAndroidRegional(GameType.CHECKERS, Region.SPANISH, "APP_ID_24");
        checkersAndroidSpanish.ruleSet = RuleSet.CHECKERS_SPANISH;
        setCheckersRuleItalianSpanish(checkersAndroidSpanish);
        // The two default-platform checkers builders are regional (Spanish and American) rather
        // than plain createDefault builders.
        GameEntry.Builder checkersDefaultSpanish = GameEntry.createDefaultRegional(GameType.CHECKERS, Region.SPANISH);
        checkersDefaultSpanish.ruleSet = RuleSet.CHECKERS_SPANISH;
        setCheckersRuleItalianSpanish(checkersDefaultSpanish);
        GameEntry.Builder checkersIosAmerican = GameEntry.createIosRegional(GameType.CHECKERS, Region.AMERICAN, "APP_ID_25");
        checkersIosAmerican.appSlug = "checkersus2";
        checkersIosAmerican.ruleSet = RuleSet.CHECKERS_AMERICAN;
        setCheckersRuleCommon(checkersIosAmerican);
        GameEntry.Builder checkersDefaultAmerican = GameEntry.createDefaultRegional(GameType.CHECKERS, Region.AMERICAN);
        setCheckersRuleCommon(checkersDefaultAmerican);
        checkersDefaultAmerican.ruleSet = RuleSet.CHECKERS_AMERICAN;
        GameEntry.Builder checkersInstantAmerican = GameEntry.createInstantRegional(GameType.CHECKERS, Region.AMERICAN, "APP_ID_26");
        checkersInstantAmerican.ruleSet = RuleSet.CHECKERS_AMERICAN;
        setCheckersRuleCommon(checkersInstantAmerican);
        GameEntry.Builder checkersInstantItalian = GameEntry.createInstantRegional(GameType.CHECKERS, Region.ITALIAN, "APP_ID_27");
        checkersInstantItalian.ruleSet = RuleSet.CHECKERS_ITALIAN;
        setCheckersRuleItalianSpanish(checkersInstantItalian);
        GameEntry.Builder checkersInstantRussian = GameEntry.createInstantRegional(GameType.CHECKERS, Region.RUSSIAN, "APP_ID_28");
        checkersInstantRussian.ruleSet = RuleSet.CHECKERS_RUSSIAN;
        setCheckersRuleCommon(checkersInstantRussian);
        GameEntry.Builder checkersInstantSpanish = GameEntry.createInstantRegional(GameType.CHECKERS, Region.SPANISH, "APP_ID_29");
        checkersInstantSpanish.ruleSet = RuleSet.CHECKERS_SPANISH;
        setCheckersRuleItalianSpanish(checkersInstantSpanish);
        // checkersInstantBrazilian and checkersInstantFrench get the same app id argument but
        // differ in region, ruleSet and rule helper.
        GameEntry.Builder checkersInstantBrazilian = GameEntry.createInstantRegional(GameType.CHECKERS, Region.BRAZILIAN, "APP_ID_30");
        checkersInstantBrazilian.ruleSet = RuleSet.CHECKERS_BRAZILIAN;
        setCheckersRuleCommon(checkersInstantBrazilian);
        GameEntry.Builder checkersInstantFrench = GameEntry.createInstantRegional(GameType.CHECKERS, Region.FRENCH, "APP_ID_30");
        checkersInstantFrench.ruleSet = RuleSet.CHECKERS_INTL;
        setCheckersRuleInternational(checkersInstantFrench);
        GameEntry.Builder checkersInstantGerman = GameEntry.createInstantRegional(GameType.CHECKERS, Region.GERMAN, "APP_ID_31");
        checkersInstantGerman.ruleSet = RuleSet.CHECKERS_GERMAN;
        setCheckersRuleCommon(checkersInstantGerman);
        GameEntry.Builder checkersInstantThai = GameEntry.createInstantRegional(GameType.CHECKERS, Region.THAI, "APP_ID_32");
        checkersInstantThai.ruleSet = RuleSet.CHECKERS_THAI;
        setCheckersRuleCommon(checkersInstantThai);
        GameEntry.Builder checkersIosBrazilian = GameEntry.createIosRegional(GameType.CHECKERS, Region.BRAZILIAN, "APP_ID_33");
        checkersIosBrazilian.ruleSet = RuleSet.CHECKERS_BRAZILIAN;
        setCheckersRuleCommon(checkersIosBrazilian);
        GameEntry.Builder checkersAndroidItalian = GameEntry.createAndroidRegional(GameType.CHECKERS, Region.ITALIAN, "APP_ID_34");
        checkersAndroidItalian.ruleSet = RuleSet.CHECKERS_ITALIAN;
        setCheckersRuleItalianSpanish(checkersAndroidItalian);
        // adMobAppId is written after the rule helper; it is a plain field write, so its position
        // relative to the helper call doesn't change the stored value.
        checkersAndroidItalian.adMobAppId = "ca-app-pub-0000000000000000~0000000014";
        GameEntry.Builder checkersIosGerman = GameEntry.createIosRegional(GameType.CHECKERS, Region.GERMAN, "APP_ID_35");
        checkersIosGerman.ruleSet = RuleSet.CHECKERS_GERMAN;
        setCheckersRuleCommon(checkersIosGerman);
        GameEntry.Builder checkersAndroidFrench = GameEntry.createAndroidRegional(GameType.CHECKERS, Region.FRENCH, "APP_ID_36");
        checkersAndroidFrench.ruleSet = RuleSet.CHECKERS_INTL;
        setCheckersRuleInternational(checkersAndroidFrench);
        GameEntry.Builder checkersAndroidDutch = GameEntry.createAndroidRegional(GameType.CHECKERS, Region.DUTCH, "APP_ID_37");
        checkersAndroidDutch.ruleSet = RuleSet.CHECKERS_INTL;
        setCheckersRuleInternational(checkersAndroidDutch);
        // minesAndroid and minesAndroidAlt share adMobAppId and groupName, and neither sets an
        // appSlug, unlike minesIos.
        GameEntry.Builder minesIos = GameEntry.createIos(GameType.MINESWEEPER, "APP_ID_38");
        minesIos.adMobAppId = "ca-app-pub-0000000000000000~0000000015";
        minesIos.appSlug = "iosminesweeperfree";
        GameEntry.Builder minesAndroid = GameEntry.createAndroid(GameType.MINESWEEPER, "APP_ID_38");
        minesAndroid.adMobAppId = "ca-app-pub-0000000000000000~0000000016";
        minesAndroid.groupName = "minesgame";
        GameEntry.Builder minesAndroidAlt = GameEntry.createAndroidAlt(GameType.MINESWEEPER, "APP_ID_38");
        minesAndroidAlt.adMobAppId = "ca-app-pub-0000000000000000~0000000016";
        minesAndroidAlt.groupName = "minesgame";
        GameEntry.Builder minesInstant = GameEntry.createInstant(GameType.MINESWEEPER, "APP_ID_39");
        GameEntry.Builder minesNamed = GameEntry.createNamed(GameType.MINESWEEPER, "Minesweeper\u2004Q");
        GameEntry.Builder minesDefault = GameEntry.createDefault(GameType.MINESWEEPER);
        // connectAndroidGerman below reuses connectAndroid's app id argument and adMobAppId.
        // connectAndroidSpanish and connectIosFrench set no extra fields.
        GameEntry.Builder connectIos = GameEntry.createIos(GameType.FOUR_IN_A_ROW, "APP_ID_40");
        connectIos.adMobAppId = "ca-app-pub-0000000000000000~0000000017";
        connectIos.appSlug = "iosconnect4free";
        GameEntry.Builder connectAndroid = GameEntry.createAndroid(GameType.FOUR_IN_A_ROW, "APP_ID_40");
        connectAndroid.groupName = "fourinarow";
        connectAndroid.adMobAppId = "ca-app-pub-0000000000000000~0000000018";
        connectAndroid.appSlug = "connectfourde";
        GameEntry.Builder connectAndroidSpanish = GameEntry.createAndroidRegional(GameType.FOUR_IN_A_ROW, Region.SPANISH, "APP_ID_41");
        GameEntry.Builder connectIosItalian = GameEntry.createIosRegional(GameType.FOUR_IN_A_ROW, Region.ITALIAN, "APP_ID_42");
        connectIosItalian.adMobAppId = "ca-app-pub-0000000000000000~0000000019";
        GameEntry.Builder connectAndroidGerman = GameEntry.createAndroidRegional(GameType.FOUR_IN_A_ROW, Region.GERMAN, "APP_ID_40");
        connectAndroidGerman.adMobAppId = "ca-app-pub-0000000000000000~0000000018";
        GameEntry.Builder connectIosFrench = GameEntry.createIosRegional(GameType.FOUR_IN_A_ROW, Region.FRENCH, "APP_ID_43");
        GameEntry.Builder connectDefault = GameEntry.createDefault(GameType.FOUR_IN_A_ROW);
        GameEntry.Builder connectInstant = GameEntry.createInstant(GameType.FOUR_IN_A_ROW, "APP_ID_44");
        GameEntry.Builder connectNamed = GameEntry.createNamed(GameType.FOUR_IN_A_ROW, "4\u2004in\u2004a\u2004Row\u2004++");
        GameEntry.Builder sudokuAmerican = GameEntry.createAndroidAltRegional(GameType.SUDOKU, Region.AMERICAN, "APP_ID_45");
        GameEntry.Builder sudokuNamed = GameEntry.createNamed(GameType.SUDOKU, "Sudoku++");
        GameEntry.Builder sudokuDefault = GameEntry.createDefault(GameType.SUDOKU);
        GameEntry.Builder sudokuPremium = GameEntry.createNamed(GameType.SUDOKU, "Sudoku\u2004Q\u2004Premium");
        // The only builder with an edition. It also appends a single string to tags; the array and
        // list wrapping contributes just that one element.
        sudokuPremium.edition = "Premium";
        sudokuPremium.tags.addAll(Lists.newArrayList(new String[]{"backgroundLightBlueAlternate"}));
        // The only builder made for Platform.WINDOWS and the only one given a storeId.
        GameEntry.Builder sudokuWindows = GameEntry.create(GameType.SUDOKU, Region.WORLDWIDE, Platform.WINDOWS, "");
        sudokuWindows.storeId = "00000ExamplePublisher.Sudoku";
        GameEntry.applyWorldwide(sudokuWindows);
        // title is written after applyWorldwide, so it replaces any title that call left on the
        // builder.
        sudokuWindows.title = "Sudoku++";
        GameEntry.Builder sudokuIos = GameEntry.createIos(GameType.SUDOKU, "APP_ID_46");
        sudokuIos.appSlug = "sudokuq";
        GameEntry.Builder sudokuInstant = GameEntry.createInstant(GameType.SUDOKU, "APP_ID_47");
        // Only the Android 2048 builder sets an adMobAppId, and only the iOS one sets an appSlug.
        GameEntry.Builder game2048Android = GameEntry.createAndroid(GameType.GAME_2048, "APP_ID_48");
        game2048Android.adMobAppId = "ca-app-pub-0000000000000000~0000000020";
        GameEntry.Builder game2048Ios = GameEntry.createIos(GameType.GAME_2048, "APP_ID_48");
        game2048Ios.appSlug = "2048";
        GameEntry.Builder game2048Named = GameEntry.createNamed(GameType.GAME_2048, "2048\u2004Q");
        GameEntry.Builder game2048Instant = GameEntry.createInstant(GameType.GAME_2048, "APP_ID_49");
        GameEntry.Builder game2048Default = GameEntry.createDefault(GameType.GAME_2048);
        GameEntry.Builder solitaireBrazilian = GameEntry.createAndroidAltRegional(GameType.SOLITAIRE, Region.BRAZILIAN, "APP_ID_50");
        GameEntry.Builder solitaireNamed = GameEntry.createNamed(GameType.SOLITAIRE, "Solitaire\u2004Q");
        GameEntry.Builder solitaireIos = GameEntry.createIos(GameType.SOLITAIRE, "APP_ID_51");
        GameEntry.Builder solitaireInstant = GameEntry.createInstant(GameType.SOLITAIRE, "APP_ID_52");
        GameEntry.Builder solitaireDefault = GameEntry.createDefault(GameType.SOLITAIRE);
        // The only CATCH_PHRASE builder: a Vietnamese-region named builder with its own title and
        // a single tag.
        GameEntry.Builder catchPhrase = GameEntry.createNamedRegional(GameType.CATCH_PHRASE, Region.VIETNAMESE);
        catchPhrase.title = "Bắt Chữ";
        catchPhrase.tags.addAll(Lists.newArrayList(new String[]{"catchPhraseVietnamese"}));
        // Solitaire and FreeCell each have one regional AndroidAlt builder (Brazilian and
        // American) next to their named, instant, default and iOS builders.
        GameEntry.Builder freeCellAmerican = GameEntry.createAndroidAltRegional(GameType.FREECELL, Region.AMERICAN, "APP_ID_53");
        GameEntry.Builder freeCellNamed = GameEntry.createNamed(GameType.FREECELL, "FreeCell++");
        GameEntry.Builder freeCellInstant = GameEntry.createInstant(GameType.FREECELL, "APP_ID_54");
        GameEntry.Builder freeCellDefault = GameEntry.createDefault(GameType.FREECELL);
        GameEntry.Builder freeCellIos = GameEntry.createIos(GameType.FREECELL, "APP_ID_55");
        // The index order fixes the order of builders and of entries. When several entries share
        // game type, region and platform, findEntry returns the one with the lower index. Indices
        // must not repeat: a repeated index overwrites the earlier builder and leaves a null slot
        // elsewhere.
        allBuilders[0] = chessDefault;
        allBuilders[1] = chessAndroid;
        allBuilders[2] = chessAndroidAlt;
        allBuilders[3] = chessIos;
        allBuilders[4] = chessInstant;
        allBuilders[5] = chessNamed;
        allBuilders[6] = gomokuWorldwide;
        allBuilders[7] = caroIos;
        allBuilders[8] = gomokuIos;
        allBuilders[9] = gomokuGoogleInstant;
        allBuilders[10] = gomokuAndroid;
        allBuilders[11] = gomokuAndroidAlt;
        allBuilders[12] = gomokuVietnamese;
        allBuilders[13] = gomokuInstant;
        allBuilders[14] = gomokuNamed;
        allBuilders[15] = gomokuDefault;
        allBuilders[16] = ticTacToeInstant;
        allBuilders[17] = ticTacToeNamed;
        allBuilders[18] = ticTacToeIos;
        allBuilders[19] = ticTacToeDefault;
        allBuilders[20] = uxoInstant;
        allBuilders[21] = uxoNamed;
        allBuilders[22] = uxoIos;
        allBuilders[23] = uxoAndroid;
        allBuilders[24] = uxoDefault;
        allBuilders[25] = fruitAndroid;
        allBuilders[26] = fruitNamed;
        allBuilders[27] = fruitIos;
        allBuilders[28] = fourInstant;
        allBuilders[29] = fourNamed;
        allBuilders[30] = fourIos;
        allBuilders[31] = fourAndroid;
        allBuilders[32] = fourDefault;
        allBuilders[33] = chineseChessIos;
        allBuilders[34] = chineseChessAndroid;
        allBuilders[35] = chineseChessInstant;
        allBuilders[36] = chineseChessNamed;
        allBuilders[37] = chineseChessDefault;
        allBuilders[38] = linesIos;
        allBuilders[39] = linesAndroid;
        allBuilders[40] = linesAndroidAlt;
        allBuilders[41] = linesNamed;
        allBuilders[42] = linesInstant;
        allBuilders[43] = linesDefault;
        allBuilders[44] = reversiJapanese;
        allBuilders[45] = reversiThai;
        allBuilders[46] = reversiAmerican;
        allBuilders[47] = reversiInstant;
        allBuilders[48] = reversiNamed;
        allBuilders[49] = reversiDefault;
        allBuilders[50] = checkersNamedAmerican;
        allBuilders[51] = checkersNamedGerman;
        allBuilders[52] = checkersNamedRussian;
        allBuilders[53] = checkersAndroidRussian;
        allBuilders[54] = checkersAndroidThai;
        allBuilders[55] = checkersAndroidSpanish;
        allBuilders[56] = checkersDefaultSpanish;
        allBuilders[57] = checkersIosAmerican;
        allBuilders[58] = checkersDefaultAmerican;
        allBuilders[59] = checkersInstantAmerican;
        allBuilders[60] = checkersInstantItalian;
        allBuilders[61] = checkersInstantRussian;
        allBuilders[62] = checkersInstantSpanish;
        allBuilders[63] = checkersInstantBrazilian;
        allBuilders[64] = checkersInstantFrench;
        allBuilders[65] = checkersInstantGerman;
        allBuilders[66] = checkersInstantThai;
        allBuilders[67] = checkersIosBrazilian;
        allBuilders[68] = checkersAndroidItalian;
        allBuilders[69] = checkersIosGerman;
        allBuilders[70] = checkersAndroidFrench;
        allBuilders[71] = checkersAndroidDutch;
        allBuilders[72] = minesIos;
        allBuilders[73] = minesAndroid;
        allBuilders[74] = minesAndroidAlt;
        allBuilders[75] = minesInstant;
        allBuilders[76] = minesNamed;
        allBuilders[77] = minesDefault;
        allBuilders[78] = connectIos;
        allBuilders[79] = connectAndroid;
        allBuilders[80] = connectAndroidSpanish;
        allBuilders[81] = connectIosItalian;
        allBuilders[82] = connectAndroidGerman;
        allBuilders[83] = connectIosFrench;
        allBuilders[84] = connectDefault;
        allBuilders[85] = connectInstant;
        allBuilders[86] = connectNamed;
        allBuilders[87] = sudokuAmerican;
        allBuilders[88] = sudokuNamed;
        allBuilders[89] = sudokuDefault;
        allBuilders[90] = sudokuPremium;
        allBuilders[91] = sudokuWindows;
        allBuilders[92] = sudokuIos;
        allBuilders[93] = sudokuInstant;
        allBuilders[94] = game2048Android;
        allBuilders[95] = game2048Ios;
        allBuilders[96] = game2048Named;
        allBuilders[97] = game2048Instant;
        allBuilders[98] = game2048Default;
        allBuilders[99] = solitaireBrazilian;
        allBuilders[100] = solitaireNamed;
        allBuilders[101] = solitaireIos;
        allBuilders[102] = solitaireInstant;
        allBuilders[103] = solitaireDefault;
        allBuilders[104] = catchPhrase;
        allBuilders[105] = freeCellAmerican;
        allBuilders[106] = freeCellNamed;
        allBuilders[107] = freeCellInstant;
        allBuilders[108] = freeCellDefault;
        allBuilders[109] = freeCellIos;
        // Lists.newArrayList copies the array's references into a new ArrayList, so later writes
        // to allBuilders would not reach builders. The Builder objects themselves are shared, not
        // copied.
        builders = Lists.newArrayList(allBuilders);
        // The view keeps a reference to builders and calls build on every read; nothing is cached.
        // Because builders supports indexed access, get(i) builds only element i.
        entries = Lists.transform(builders, GameRegistry::build);
    }

    /**
     * Checks the builder's gameType before touching it. checkArgument throws
     * IllegalArgumentException for any type other than CHECKERS, and then no flag is added. It
     * returns the same builder so calls can be chained, although the static block ignores the
     * return value.
     */
    public static GameEntry.Builder setCheckersRuleCommon(GameEntry.Builder builder) {
        Preconditions.checkArgument(builder.gameType == GameType.CHECKERS);
        builder.addRuleFlag(RuleFlag.CHECKERS_COMMON);
        return builder;
    }

    /**
     * Same check as setCheckersRuleCommon, but adds the CHECKERS_ITALIAN_SPANISH flag; the static
     * block uses it only for ITALIAN and SPANISH rule sets.
     */
    public static GameEntry.Builder setCheckersRuleItalianSpanish(GameEntry.Builder builder) {
        Preconditions.checkArgument(builder.gameType == GameType.CHECKERS);
        builder.addRuleFlag(RuleFlag.CHECKERS_ITALIAN_SPANISH);
        return builder;
    }

    /**
     * Same check, adding CHECKERS_INTERNATIONAL; the static block uses it only with the INTL rule
     * set.
     */
    public static GameEntry.Builder setCheckersRuleInternational(GameEntry.Builder builder) {
        Preconditions.checkArgument(builder.gameType == GameType.CHECKERS);
        builder.addRuleFlag(RuleFlag.CHECKERS_INTERNATIONAL);
        return builder;
    }

    /**
     * Scans entries in builders order and returns the first entry whose three keys are each == to
     * the arguments. Because entries is a lazy view, every element visited is built anew. A lookup
     * that matches near the end therefore constructs up to 110 entries, and each call returns a
     * new object. A null argument matches only entries whose field is null.
     */
    public static GameEntry findEntry(GameType gameType, Region region, Platform platform) {
        for (GameEntry gameEntry : entries) {
            if (gameEntry.gameType == gameType && gameEntry.region == region && gameEntry.platform == platform) {
                return gameEntry;
            }
        }
        // Reached when no entry matches all three keys; callers must handle null.
        return null;
    }

    /**
     * Accepts only GOMOKU builders and adds the CARO flag; any other gameType throws
     * IllegalArgumentException before the flag is added.
     */
    public static GameEntry.Builder setCaroRule(GameEntry.Builder builder) {
        Preconditions.checkArgument(builder.gameType == GameType.GOMOKU);
        builder.addRuleFlag(RuleFlag.CARO);
        return builder;
    }

    /**
     * Same GOMOKU check, adding the GOMOKU flag instead. A builder gets either this flag or CARO,
     * never both, in the static block.
     */
    public static GameEntry.Builder setGomokuRule(GameEntry.Builder builder) {
        Preconditions.checkArgument(builder.gameType == GameType.GOMOKU);
        builder.addRuleFlag(RuleFlag.GOMOKU);
        return builder;
    }

    /**
     * Accepts only REVERSI builders and adds the REVERSI flag; the static block calls it on all
     * six reversi builders.
     */
    public static GameEntry.Builder setReversiRule(GameEntry.Builder builder) {
        Preconditions.checkArgument(builder.gameType == GameType.REVERSI);
        builder.addRuleFlag(RuleFlag.REVERSI);
        return builder;
    }

    /**
     * Runs once for each read of entries. The explicit check makes a null builder fail with a
     * NullPointerException, because Java throws one when the thrown value is null. The second
     * constructor argument is always null here.
     */
    public static GameEntry build(GameEntry.Builder builder) {
        if (builder == null) {
            throw null;
        }
        return new GameEntry(builder, null);
    }
}
