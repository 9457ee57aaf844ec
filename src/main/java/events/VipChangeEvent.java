package events;

/** EventBus payload: the VIP state changed (posted by PrivacyImageEngine.setVip). */
public final class VipChangeEvent {
    public final boolean vip;

    public VipChangeEvent(boolean vip) {
        this.vip = vip;
    }

    /**
     * Returns the same value as the public vip field.
     */
    public boolean isVip() {
        return vip;
    }
}
