/*
 * Markets a build can target; WORLDWIDE is the factories' default region.
 */
package app.game.catalog;

public enum Region {
    WORLDWIDE,
    AMERICAN,
    BRAZILIAN,
    DUTCH,
    FRENCH,
    GERMAN,
    ITALIAN,
    JAPANESE,
    RUSSIAN,
    SPANISH,
    THAI,
    VIETNAMESE
}
