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
                // stop at the last page, max(pagerCount, 0) - 1.
                if (manager.currentPagerIndex != 0) {
                    activeView?.isSelected = true
                    manager.assertNotInLayoutOrScroll(null)
                    manager.scrollToPagerIndex(manager.currentPagerIndex - 1)

                    // The page index changes once the move is laid out, so a value of 1 here
                    // means the move goes to the first page.
                    if (manager.currentPagerIndex == 1) {
                        edgeView.isSelected = false
                    }
                }
            }

            else -> {
                if (manager.currentPagerIndex != max(manager.pagerCount, 0) - 1) {
                    activeView?.isSelected = true
                    manager.assertNotInLayoutOrScroll(null)
                    manager.scrollToPagerIndex(manager.currentPagerIndex + 1)

                    // With 5 pages the last index is 4, so an index of 3 here means the move goes
                    // to the last page.
                    if (manager.currentPagerIndex == max(manager.pagerCount, 0) - 2) {
                        edgeView.isSelected = false
                    }
                }
            }
        }
    }
}
