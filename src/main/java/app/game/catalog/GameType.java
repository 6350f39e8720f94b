/*
 * Lists the games the catalogue can describe; each GameEntry and Builder holds one.
 */
package app.game.catalog;

public enum GameType {
    CHESS,
    GOMOKU,
    TIC_TAC_TOE,
    UXO,
    FRUIT,
    FOUR,
    CHINESE_CHESS,
    COLOR_LINES,
    REVERSI,
    CHECKERS,
    MINESWEEPER,
    FOUR_IN_A_ROW,
    SUDOKU,
    GAME_2048,
    SOLITAIRE,
    CATCH_PHRASE,
    FREECELL
}
