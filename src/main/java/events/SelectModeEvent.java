package events;

/** EventBus payload: a backup page entered or left select mode. */
public final class SelectModeEvent {
    public final boolean selectMode;

    /**
     * Final field: no subscriber can change what another subscriber reads.
     */
    public SelectModeEvent(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
