package events;

/** EventBus payload: MainActivity shows the tab at [position]; target "main" may show an ad. */
public final class MainJumpEvent {
    public final int position;
    public final String target;

    /**
     * Final fields: no subscriber can change what another subscriber reads.
     */
    public MainJumpEvent(int position, String target) {
        this.position = position;
        this.target = target;
    }
}
