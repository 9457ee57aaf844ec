/*
 * Handles a tap on one file row: in edit mode it toggles that row's selection and reports the new
 * count; otherwise it forwards the file to the adapter's click listener.
 */
package ui.home

import android.view.View
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter
import java.io.File

/**
 * Handle item click events
 */
internal class PrivacyItemClickListener(private val adapter: PrivacyAdapter, private val position: Int, private val file: File) : (View) -> Unit {
    override fun invoke(v: View) {
        if (adapter.editMode) {
            // Toggle: tapping an already selected position removes it, e.g. two selected become
            // one.
            if (adapter.selectedPositions.contains(position)) {
                adapter.selectedPositions.remove(position)
            } else {
                adapter.selectedPositions.add(position)
            }
            // Skipped when no selection listener is set.
            adapter.selectionListener?.onSelectedCountChanged(adapter.selectedPositions.size)
            adapter.notifyItemChanged(position)
        } else {
            // Throws if no click listener is set; the index comes from indexOf(file), so it is -1
            // when the file is not in files.
            adapter.itemClickListener!!.invoke(file, adapter.files.indexOf(file))
        }
    }
}
