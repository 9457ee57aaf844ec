/*
 * Immutable holder for a single long timestamp value set at construction.
 */
package ui.home;

public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long j) {
        this.timestamp = j;
    }
}
