/*
 * One node of a linked list, pairing a task with the Executor that runs it; TOMBSTONE carries
 * neither.
 */
package concurrent.future;

import java.util.concurrent.Executor;

public final class Listener {
    public static final Listener TOMBSTONE = new Listener(null, null);

    public Listener next;

    public final Runnable task;

    public final Executor executor;

    public Listener(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
