/*
 * Builds a GameImpl by unpacking the cells, rules, clock, storage and theme from p, then adding
 * side s, name n and engine e.
 */
package app.di;

import com.rensalix.serializable.side.GameSide;

import app.ai.Engine;
import app.game.Game;
import app.game.GameImpl;

public class GameFactory {
   public static Game createGame(GameImpl.GameParams p, GameSide s, String n, Engine e) {
        return new GameImpl<>(p.cells, p.rules, p.clock, p.storage, p.theme, s, n, e);
   }



}
