/*
 * Holds one Platform and one RuleSet in final fields; neither is checked for null.
 */
package app.game.catalog;

import app.game.platform.Platform;

public final class PlatformRulePair {
    public final Platform platform;
    public final RuleSet ruleSet;

    public PlatformRulePair(Platform platform, RuleSet ruleSet) {
        this.platform = platform;
        this.ruleSet = ruleSet;
    }
}
