package app.game.catalog;

/** The checkers rules a build plays by. */
public enum RuleSet {
    CHECKERS_AMERICAN,
    CHECKERS_BRAZILIAN,
    CHECKERS_GERMAN,
    CHECKERS_INTL,
    CHECKERS_ITALIAN,
    CHECKERS_RUSSIAN,
    CHECKERS_SPANISH,
    CHECKERS_THAI
}
