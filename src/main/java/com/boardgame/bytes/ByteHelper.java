package com.boardgame.bytes;

public final class ByteHelper {
    /**
     * The byte read as unsigned, 0 to 255.
     */
    public static int toInt(byte b) {
        return b & 0xff;
    }
}
