/*
 * Throwable whose fillInStackTrace returns itself, so instances carry no captured stack frames.
 */
package concurrent.future;

public final class StacklessException extends Throwable {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }

    public StacklessException(String message) {
        super(message);
    }
}
