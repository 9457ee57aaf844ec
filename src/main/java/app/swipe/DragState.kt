package app.swipe

/** Current drag offsets of a layout, updated through the clamped setters. */
interface DragState {
    val offsetX: Int
    val offsetY: Int
    /**
     * offsetX and offsetY are read-only here; change them only through these setters.
     */
    fun updateOffsetX(offset: Int)
    fun updateOffsetY(offset: Int)
}
