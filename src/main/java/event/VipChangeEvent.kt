package event

/** Posted on EventBus when the VIP state changes (PrivacyImageEngine.setVip). */
class VipChangeEvent(val isVip: Boolean)
