/*
 * Dagger factory that builds a new PlatformRulePair on each get from the two injected providers.
 */
package app.game.catalog;

import app.game.platform.Platform;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlatformRuleProvider implements Factory {
    public final Provider<Platform> platformProvider;
    public final Provider<RuleSet> ruleSetProvider;

    public PlatformRuleProvider(Provider<Platform> platformProvider, Provider<RuleSet> ruleSetProvider) {
        this.platformProvider = platformProvider;
        this.ruleSetProvider = ruleSetProvider;
    }

    /**
     * Asks platformProvider first, then ruleSetProvider, once each per call.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return new PlatformRulePair(this.platformProvider.get(), this.ruleSetProvider.get());
    }
}
