package events;

/** EventBus payload: the backup page named by target reloads (posted after an import on its sibling page). */
public final class PrivacyJumpEvent {
    public final String target;

    /**
     * Final field: no subscriber can change what another subscriber reads.
     */
    public PrivacyJumpEvent(String target) {
        this.target = target;
    }
}
