package ui.help

import android.view.View

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

import kotlin.math.max

class PagerNavClickListener(
    private val manager: PagerGridLayoutManager,
    private val activeView: View?,
    private val edgeView: View,

    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // Mode 0 moves one page back and stops at page 0; other modes move forward and
                // stop at the last page, max(g, 0) - 1.
                if (manager.h != 0) {
                    activeView?.isSelected = true
                    manager.assertNotInLayoutOrScroll(null)
                    manager.w(manager.h - 1)

                    // h is read after the move, so a value of 1 means the page before the jump was
                    // page 2.
                    if (manager.h == 1) {
                        edgeView.isSelected = false
                    }
                }
            }

            else -> {
                if (manager.h != max(manager.g, 0) - 1) {
                    activeView?.isSelected = true
                    manager.assertNotInLayoutOrScroll(null)
                    manager.w(manager.h + 1)

                    // With g = 5 pages, the last index is 4, so h equal to 3 after the move
                    // triggers the edge deselect.
                    if (manager.h == max(manager.g, 0) - 2) {
                        edgeView.isSelected = false
                    }
                }
            }
        }
    }
}
