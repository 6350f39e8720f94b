/*
 * The kinds of game events; BoardRenderer redraws itself on REFRESH_VIEW.
 */
package chess.event;

public enum GameEventType {
    REFRESH_VIEW, MOVE, CAPTURE, CHECK, PROMOTION
}
