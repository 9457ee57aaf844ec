package ui.spans

/** Stand-in for BRV's DividerOrientation (com.drake.brv is not served): the decoration's layout. */
enum class DecorationStyle {
    GRID
}
