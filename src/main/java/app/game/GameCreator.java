package app.game;

import com.rensalix.serializable.side.GameSide;

import app.ai.Engine;

/**
 * Makes a game for the human's side, a name and the engine that answers.
 */
public interface GameCreator {
    Game create(GameSide side, String name, Engine engine);
}
