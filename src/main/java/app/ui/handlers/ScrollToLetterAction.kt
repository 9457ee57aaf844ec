/*
 * Highlights the tapped letter in the side bar and scrolls the list so that the given position
 * sits at the top.
 */
package app.ui.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity

class ScrollToLetterAction(
    val activity: AddApplicationActivity,
    val letterList: Array<String>,
    val letter: String
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.sideBar!!.setSelectLetter(letterList.indexOf(letter))

        activity.binding.recyclerView.scrollToPosition(position)
        val mLayoutManager: LinearLayoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
        // An offset of 0 aligns the item's top edge with the list's top, while scrollToPosition
        // alone only brings it into view.
        mLayoutManager.scrollToPositionWithOffset(position, 0)
    }
}
