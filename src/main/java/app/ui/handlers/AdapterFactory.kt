/*
 * Maps an integer mode to a zero-argument provider whose invoke builds a NoteAdapter or an
 * IssueAdapter, or yields Unit; the companion holds one shared instance for each mode from 0 to 3.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.adapter.IssueAdapter
import com.landeno.rjyczj.hidden.ui.adapter.NoteAdapter

internal class AdapterFactory(
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> Unit
            1 -> NoteAdapter()
            2 -> Unit
            else -> IssueAdapter()
        }
    }

    companion object {
        @JvmField
        val NULL_PROVIDER = AdapterFactory(0)
        @JvmField
        val NOTE_ADAPTER_PROVIDER = AdapterFactory(1)
        @JvmField
        val UNIT_PROVIDER = AdapterFactory(2)
        @JvmField
        val ISSUE_ADAPTER_PROVIDER = AdapterFactory(3)
    }
}
