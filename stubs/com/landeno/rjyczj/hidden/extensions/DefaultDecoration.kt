package com.landeno.rjyczj.hidden.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.spans.DecorationStyle

/**
 * Stand-in for BRV's DefaultDecoration (com.drake.brv is not served): GRID style spaces every item
 * by the size on all sides; otherwise each row gets the size below it, filled with the divider
 * drawable between marginStart and marginEnd.
 */
class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    @JvmField
    var style: DecorationStyle? = null
    var divider: Drawable? = null
    var marginStart = 0
    var marginEnd = 0
    private var size = 1

    /** Space in pixels between items. */
    fun setSpacing(px: Int) {
        size = px
    }

    /** Divider height in pixels. */
    fun setDivider(px: Int) {
        size = px
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (style == DecorationStyle.GRID) {
            outRect.set(size / 2, size / 2, size / 2, size / 2)
        } else {
            outRect.set(0, 0, 0, size)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        if (style == DecorationStyle.GRID) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            drawable.setBounds(parent.paddingLeft + marginStart, child.bottom, parent.width - parent.paddingRight - marginEnd, child.bottom + size)
            drawable.draw(canvas)
        }
    }
}
