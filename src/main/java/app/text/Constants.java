/*
 * Holds the constant UNSET, which is zero, and requests this class's logger when the class loads.
 */
package app.text;

import java.util.logging.Logger;

public abstract class Constants {
  public static final int UNSET;

  static {
    UNSET = 0;
    Logger.getLogger(Constants.class.getName());
  }
}
