package app.engine.micromax;

import com.boardgame.logging.LoggerFactory;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

@AutoFactory
public class MicromaxEngine extends BaseChessEngine {

  /**
   * One search state is shared by every engine and player; each chooseMove resets and replays it.
   */
  public static final MicromaxSearch state = new MicromaxSearch();

  public MicromaxEngine(
    @Provided LoggerFactory loggerFactory) {
    super(loggerFactory);
    logger.log("Initialize java micromax");
  }
}
