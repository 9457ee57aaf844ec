/*
 * Shared static logging state: the forest facade, a tree list, and the volatile tree array that
 * the forest iterates.
 */
package app.dialog;

import java.util.ArrayList;

public abstract class LogRegistry {
    public static final LogForest forest = new LogForest();
    public static final ArrayList allTrees = new ArrayList();
    public static volatile LogTree[] trees = new LogTree[0];
}
