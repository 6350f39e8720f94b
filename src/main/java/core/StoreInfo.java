/*
 * Immutable record of nine strings describing the app's store listing, with separate package name
 * and store id fields for the free build.
 */
package core;

/**
 * Where the app is sold and how it presents itself there.
 */
public final class StoreInfo {
    public final String storeUrl;
    public final String packageName;
    public final String freePackageName;
    public final String storeId;
    public final String freeStoreId;
    public final String title;
    public final String description;
    public final String iconUrl;
    public final String slug;

    /**
     * Arguments are stored in the order given with no checks, so null or empty values pass through
     * unchanged.
     */
    public StoreInfo(String storeUrl, String packageName, String freePackageName, String storeId, String freeStoreId,
                     String title, String description, String iconUrl, String slug) {
        this.storeUrl = storeUrl;
        this.packageName = packageName;
        this.freePackageName = freePackageName;
        this.storeId = storeId;
        this.freeStoreId = freeStoreId;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.slug = slug;
    }
}
