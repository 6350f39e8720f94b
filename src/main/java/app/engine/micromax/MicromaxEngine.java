/*
 * Engine whose constructor writes one startup line through the inherited logger.
 */
package app.engine.micromax;

import game.logging.GameContext;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

@AutoFactory
public class MicromaxEngine extends BaseChessEngine {

  /**
   * One search instance shared by every engine and player in the process.
   */
  public static final MicromaxSearch state = new MicromaxSearch();

  public MicromaxEngine(
    @Provided GameContext loggerFactory) {
    super(loggerFactory);
    logger.log("Initialize java micromax");
  }
}
