package app.channel

/** Marker values of a channel's receive path: NONE means no element was received. */
object ChannelMarkers {
    /**
     * A private object, so no received element, null included, is ever identical to it.
     */
    @JvmField
    val NONE = Any()
}
