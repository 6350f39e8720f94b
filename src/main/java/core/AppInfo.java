/*
 * Immutable app description whose only value, the name, is copied from a Builder when build() is
 * called.
 */
package core;

public final class AppInfo {
    public final String name;

    public AppInfo(Builder builder) {
        this.name = builder.name;
    }

    public static final class Builder {
        public final String name;

        public Builder(String name) {
            this.name = name;
        }

        public AppInfo build() {
            return new AppInfo(this);
        }
    }
}
