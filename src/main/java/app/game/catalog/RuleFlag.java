/*
 * Rule variants a catalogue entry can flag, held in its EnumSet.
 */
package app.game.catalog;

public enum RuleFlag {
    CARO,
    GOMOKU,
    REVERSI,
    CHECKERS_COMMON,
    CHECKERS_ITALIAN_SPANISH,
    CHECKERS_INTERNATIONAL
}
