package events;

/** EventBus payload: the private media lists reload. */
public final class RefreshVideoEvent {
    public final boolean refresh;

    /**
     * Final field: no subscriber can change what another subscriber reads.
     */
    public RefreshVideoEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
