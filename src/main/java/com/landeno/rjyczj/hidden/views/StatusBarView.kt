package com.landeno.rjyczj.hidden.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A spacer as tall as the system status bar, placed above a screen's title bar. */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The platform status_bar_height dimen is looked up on every measure. If it is absent, the
        // id is 0 and the view measures zero tall. The width is the spec size, whatever the spec
        // mode.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
