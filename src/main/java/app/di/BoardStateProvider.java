/*
 * Exposes the DimensionType<Cell> that cellsProvider yields as a factory result, guarded by two
 * null checks: the ChessModule must be set, and the fetched value must be non-null.
 */
package app.di;

import com.rensalix.serializable.tile.Cell;

import com.rensalix.serializable.tile.DimensionType;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the DimensionType from cellsProvider as-is. Nothing is copied or wrapped here.
 */
public final class BoardStateProvider implements Factory {
    public final ChessModule module;

    public final Provider<DimensionType<Cell>> cellsProvider;

    public BoardStateProvider(ChessModule module, Provider<DimensionType<Cell>> cellsProvider) {
        this.module = module;
        this.cellsProvider = cellsProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        // Fetched before the module check, so cellsProvider runs even on the path that then throws
        // for a null module.
        DimensionType<Cell> cells = cellsProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(cells, "Cannot return null from a non-@Nullable @Provides method");
        return cells;
    }
}
