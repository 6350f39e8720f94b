package app.data;

/**
 * Where a game keeps its data; nothing in the game reads or writes it yet.
 */
public class Storage {
}
