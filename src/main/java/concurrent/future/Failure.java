/*
 * Wraps the exception that completed a future with failure.
 */
package concurrent.future;

public final class Failure {
    public final Throwable exception;

    static {
        StacklessException e = new StacklessException("Failure occurred while trying to finish a future.");

        new Failure(e);
    }

    public Failure(Throwable exception) {
        // getClass() throws NullPointerException on null input, before the field is set.
        exception.getClass();

        this.exception = exception;
    }
}
