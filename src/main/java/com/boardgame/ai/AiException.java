package com.boardgame.ai;

/**
 * Thrown when a computer player cannot give a valid move.
 */
public class AiException extends RuntimeException {
    public AiException(String message) {
        super(message);
    }
}
