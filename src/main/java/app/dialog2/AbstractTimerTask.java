/*
 * Abstract TimerTask base that adds only the DEFAULT_ID constant, 0; subclasses still supply
 * run().
 */
package app.dialog2;

import java.util.TimerTask;

public abstract class AbstractTimerTask extends TimerTask {
   public static final int DEFAULT_ID = 0;
}
