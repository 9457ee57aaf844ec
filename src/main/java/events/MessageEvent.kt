package events

/** Posted on EventBus by DividerAction kinds 1-3; [code] is the message (1 or 2). */
class MessageEvent(val code: Int)
