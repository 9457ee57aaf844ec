package ui.spans

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Stand-in for BRV's RecyclerView set-up helper (com.drake.brv is not served): a vertical list unless a layout is set. */
object RecyclerStyler {
    @JvmStatic
    fun style(recyclerView: RecyclerView): RecyclerView {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        return recyclerView
    }

    @JvmStatic
    fun setup(recyclerView: RecyclerView): RecyclerView = style(recyclerView)
}
