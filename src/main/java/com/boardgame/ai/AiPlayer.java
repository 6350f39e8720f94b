package com.boardgame.ai;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import game.board2.BoardGame;

/**
 * A computer player: picks the move of the given side in the game.
 */
public interface AiPlayer {
    PieceMove chooseMove(BoardGame boardGame, GameSide side, TimeProfile timeProfile);
}
