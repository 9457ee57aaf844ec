package events

/** Posted on EventBus once a login has been saved, just before LoginActivity finishes. */
class LoginSuccessEvent
