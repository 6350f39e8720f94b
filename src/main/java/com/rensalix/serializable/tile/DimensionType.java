package com.rensalix.serializable.tile;

/**
 * The cells of a board.
 */
public interface DimensionType<C extends Coordinate> extends Iterable<C> {
}
