/*
 * Checks GameRegistry.findEntry lookups by game type, region and platform, the fields of the
 * entries found, the null result when nothing matches, and how PlatformRuleProvider pairs its two
 * suppliers.
 */
package app.game.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.game.platform.Platform;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import org.junit.Test;

public class GameRegistryTest {
    @Test
    public void findEntryReturnsChessOnGoogleWithItsIds() {
        GameEntry entry = GameRegistry.findEntry(GameType.CHESS, Region.WORLDWIDE, Platform.GOOGLE);
        assertEquals("APP_ID_01", entry.appId);
        assertEquals("gamechess", entry.groupName);
        assertEquals("ca-app-pub-0000000000000000~0000000001", entry.adMobAppId);
        assertEquals("chessru", entry.appSlug);
    }

    @Test
    public void findEntryReturnsFirstMatchWithFlagRegionAndAlias() {
        // gomokuWorldwide comes before the other two gomoku iOS builds.
        GameEntry entry = GameRegistry.findEntry(GameType.GOMOKU, Region.WORLDWIDE, Platform.IOS);
        assertEquals("APP_ID_03", entry.appId);
        assertEquals("caro", entry.alias);
        assertEquals("gomokuvn", entry.appSlug);
        // The WORLDWIDE query returns an entry whose regions set is AMERICAN alone, so the lookup
        // is not a plain membership test on that set.
        assertEquals(ImmutableSet.of(Region.AMERICAN), entry.regions);
        assertEquals(ImmutableSet.of(RuleFlag.CARO), entry.ruleFlags);
    }

    @Test
    public void findEntryGivesCheckersItsRuleSetAndFlag() {
        // A FRENCH query on GOOGLE_INSTANT finds the international checkers entry with its
        // matching rule flag.
        GameEntry entry = GameRegistry.findEntry(GameType.CHECKERS, Region.FRENCH, Platform.GOOGLE_INSTANT);
        assertEquals("APP_ID_30", entry.appId);
        assertSame(RuleSet.CHECKERS_INTL, entry.ruleSet);
        assertEquals(ImmutableSet.of(RuleFlag.CHECKERS_INTERNATIONAL), entry.ruleFlags);
    }

    @Test
    public void findEntryKeepsTagsAndTitle() {
        GameEntry entry = GameRegistry.findEntry(GameType.CATCH_PHRASE, Region.VIETNAMESE, Platform.NAMED);
        // The title is compared as exact non-ASCII text, so the source must be read as UTF-8 for
        // this to pass.
        assertEquals("Bắt Chữ", entry.title);
        assertEquals(ImmutableList.of("catchPhraseVietnamese"), entry.tags);
    }

    @Test
    public void findEntryReturnsNullWhenNothingMatches() {
        // No CHESS entry fits JAPANESE on GOOGLE, and findEntry returns null instead of throwing.
        assertNull(GameRegistry.findEntry(GameType.CHESS, Region.JAPANESE, Platform.GOOGLE));
    }

    @Test
    public void platformRuleProviderPairsWhatItsProvidersGive() {
        // The provider takes suppliers and places what each returns into the pair unchanged.
        PlatformRuleProvider provider = new PlatformRuleProvider(() -> Platform.IOS, () -> RuleSet.CHECKERS_THAI);
        PlatformRulePair pair = (PlatformRulePair) provider.get();
        assertSame(Platform.IOS, pair.platform);
        assertSame(RuleSet.CHECKERS_THAI, pair.ruleSet);
    }
}
