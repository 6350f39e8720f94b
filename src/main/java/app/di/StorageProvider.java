/*
 * Returns the Storage from storageSourceProvider unchanged. The source is fetched before the
 * ChessModule null check, so it runs even on calls that then throw NullPointerException for a null
 * module. A null Storage fails the Preconditions check with its message.
 */
package app.di;

import app.data.Storage;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageProvider implements Factory {
    public final ChessModule module;

    public final Provider<Storage> storageSourceProvider;

    public StorageProvider(ChessModule module, Provider<Storage> storageSourceProvider) {
        this.module = module;
        this.storageSourceProvider = storageSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        Storage storage = storageSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }
}
