package widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A plain custom view whose redraw is posted (ActionLambda kind 4, ViewRunnable kind 3). */
open class CustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
