package app.model

import android.content.Context
import android.widget.FrameLayout

/** The layout a drag is measured against: its width and height bound the drag offsets. */
open class DragLayout(context: Context) : FrameLayout(context)
