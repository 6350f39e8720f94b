/*
 * Describes one shipped build of a game as an immutable record, assembled through a mutable
 * Builder. The static factories fix the platform and default the region to WORLDWIDE, chaining
 * down to create or straight to the Builder constructor. Callers then set the remaining public
 * builder fields and pass the builder to the constructor. The constructor copies the tags, regions
 * and rule flags into Guava immutable collections, so later changes to the builder do not reach an
 * entry already built.
 */
package app.game.catalog;

import app.game.platform.Platform;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * One game build of the catalogue: the game, where and on what it ships, and its ids.
 */
public final class GameEntry {
    public final GameType gameType;
    public final Region region;
    public final Platform platform;
    public final String appId;
    public final String alias;
    public final String title;
    public final String groupName;
    public final String adMobAppId;
    public final String appSlug;
    public final RuleSet ruleSet;
    public final String edition;
    public final String storeId;
    public final List<String> tags;
    public final Set<Region> regions;
    public final Set<RuleFlag> ruleFlags;

    /** The second parameter is an unused marker; callers pass null. */
    public GameEntry(Builder builder, Void unused) {
        // Scalar fields are copied by reference; any the builder left unset stay null.
        this.gameType = builder.gameType;
        this.region = builder.region;
        this.platform = builder.platform;
        this.appId = builder.appId;
        this.alias = builder.alias;
        this.title = builder.title;
        this.groupName = builder.groupName;
        this.adMobAppId = builder.adMobAppId;
        this.appSlug = builder.appSlug;
        this.ruleSet = builder.ruleSet;
        this.edition = builder.edition;
        this.storeId = builder.storeId;
        // Guava's copyOf rejects null elements, so a null tag added to the builder fails here. The
        // sets keep the EnumSet order, which is declaration order.
        this.tags = ImmutableList.copyOf(builder.tags);
        this.regions = ImmutableSet.copyOf(builder.regions);
        this.ruleFlags = ImmutableSet.copyOf(builder.ruleFlags);
    }

    /**
     * Base of the factories that take an id; only this path sets appId, so builders from the named
     * and default factories leave appId null.
     */
    public static Builder create(GameType gameType, Region region, Platform platform, String appId) {
        Builder builder = new Builder(gameType, region, platform);
        builder.appId = appId;
        return builder;
    }

    /**
     * For example, createAndroid(CHESS, id) calls createAndroidRegional with WORLDWIDE, which
     * calls create with Platform.GOOGLE.
     */
    public static Builder createAndroid(GameType gameType, String appId) {
        return createAndroidRegional(gameType, Region.WORLDWIDE, appId);
    }

    public static Builder createAndroidRegional(GameType gameType, Region region, String appId) {
        return create(gameType, region, Platform.GOOGLE, appId);
    }

    public static Builder createAndroidAlt(GameType gameType, String appId) {
        return createAndroidAltRegional(gameType, Region.WORLDWIDE, appId);
    }

    public static Builder createAndroidAltRegional(GameType gameType, Region region, String appId) {
        return create(gameType, region, Platform.ANDROID_ALT, appId);
    }

    public static Builder createIos(GameType gameType, String appId) {
        return createIosRegional(gameType, Region.WORLDWIDE, appId);
    }

    public static Builder createIosRegional(GameType gameType, Region region, String appId) {
        return create(gameType, region, Platform.IOS, appId);
    }

    /**
     * Builds a worldwide iOS builder, then sets alias; no other factory sets alias, so it stays
     * null for them.
     */
    public static Builder createIosAliased(GameType gameType, String appId, String alias) {
        Builder builder = createIos(gameType, appId);
        builder.alias = alias;
        return builder;
    }

    public static Builder createInstant(GameType gameType, String appId) {
        return createInstantRegional(gameType, Region.WORLDWIDE, appId);
    }

    public static Builder createInstantRegional(GameType gameType, Region region, String appId) {
        return create(gameType, region, Platform.GOOGLE_INSTANT, appId);
    }

    /**
     * Only this factory sets title; createNamedRegional leaves both title and appId null.
     */
    public static Builder createNamed(GameType gameType, String title) {
        Builder builder = createNamedRegional(gameType, Region.WORLDWIDE);
        builder.title = title;
        return builder;
    }

    public static Builder createNamedRegional(GameType gameType, Region region) {
        return new Builder(gameType, region, Platform.NAMED);
    }

    /**
     * Uses Platform.DEFAULT with a worldwide region, and appId stays null.
     */
    public static Builder createDefault(GameType gameType) {
        return createDefaultRegional(gameType, Region.WORLDWIDE);
    }

    public static Builder createDefaultRegional(GameType gameType, Region region) {
        return new Builder(gameType, region, Platform.DEFAULT);
    }

    /** Makes the build a worldwide one. */
    public static void applyWorldwide(Builder builder) {
        // Overwrites only the primary region; regions added with addRegion are kept, so a region
        // may appear both here and in that set.
        builder.region = Region.WORLDWIDE;
    }

    /**
     * Fields are public and set directly, with no checks. One builder can feed several GameEntry
     * constructions, and each entry takes its own copies of the collections.
     */
    public static final class Builder {
        public GameType gameType;
        public Region region;
        public Platform platform;
        public String appId;
        public String alias;
        public String title;
        public String groupName;
        public String adMobAppId;
        public String appSlug;
        public RuleSet ruleSet;
        public String edition;
        public String storeId;
        /**
         * Tags keep insertion order and may repeat, unlike regions and rule flags.
         */
        public final List<String> tags = new ArrayList<>();
        /** Regions served besides region. */
        public final Set<Region> regions = EnumSet.noneOf(Region.class);
        /**
         * The EnumSet keeps flags unique, in declaration order, and refuses null.
         */
        public final Set<RuleFlag> ruleFlags = EnumSet.noneOf(RuleFlag.class);

        public Builder(GameType gameType, Region region, Platform platform) {
            this.gameType = gameType;
            this.region = region;
            this.platform = platform;
        }

        public void addRegion(Region region) {
            // Adding a region already in the set has no effect; the primary region is not excluded
            // and can be added here too.
            regions.add(region);
        }

        public void addRuleFlag(RuleFlag ruleFlag) {
            ruleFlags.add(ruleFlag);
        }
    }
}
