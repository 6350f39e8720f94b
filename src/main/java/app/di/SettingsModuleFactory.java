/*
 * Produces a new EmptyTitleProvider on each get(), with no dependencies to check.
 */
package app.di;

import dagger.internal.Factory;

public final class SettingsModuleFactory implements Factory {

    public SettingsModuleFactory() {

    }

    @Override
    public Object get() {
        return new EmptyTitleProvider();
    }

    /**
     * Holds one shared factory instance, created when ModuleHolder is first initialized.
     */
    public static final class ModuleHolder {
        public static final SettingsModuleFactory instance = new SettingsModuleFactory();
    }
}
