package ui.spans

/** Stand-in for BRV's DefaultDecoration.Edge (com.drake.brv is not served): which sides of an item lie on the list's outer edge. */
class SpanEdgeFlags {
    private var left = false
    private var top = false
    private var right = false
    private var bottom = false

    fun setLeft(value: Boolean) { left = value }
    fun setTop(value: Boolean) { top = value }
    fun setRight(value: Boolean) { right = value }
    fun setBottom(value: Boolean) { bottom = value }
}
