package app.channel

/** A channel with the handler that is told of elements that were never delivered. */
class ElementChannel(val elementHandler: ((Any?) -> Unit)?)
