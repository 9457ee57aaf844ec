package app.ui.handlers

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ui.BottomDialog
import app.ui.LetterIndexView
import bean.AddApplicationBean
import bean.AddApplicationCollector
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import kotlinx.coroutines.launch
import ui.home.LoadAppsLauncher

/**
 * Kind 0 fills the add screen once the installed apps are read: one section per index letter
 * (the pinned apps first), the stored selection through LoadAppsLauncher, and the letter side
 * bar; then the loading dialog closes. The apps are read off the main thread; this runs on it.
 */
class AppListCallback(
    private val activity: AddApplicationActivity,
    private val titles: ArrayList<String>,
    private val groups: ArrayList<AppGroup>,
    private val dialog: BottomDialog,
    private val kind: Int,
) : (ArrayList<AppItemData>) -> Unit {
    /**
     * Posted to the UI thread whatever thread calls it, because it touches views.
     */
    override fun invoke(pinned: ArrayList<AppItemData>) = activity.runOnUiThread {
        val items = ArrayList<Any>()
        if (pinned.isNotEmpty()) {
            // The pinned section gets an empty title and comes before the letter sections.
            items.add(AddApplicationBean("", pinned))
        }
        for (group in groups) {
            items.add(AddApplicationBean(group.initial ?: "", group.apps))
        }
        // adapter must be set before the apps finish loading, or this throws.
        val adapter = activity.adapter!!
        activity.lifecycleScope.launch(block = LoadAppsLauncher(adapter, AddApplicationCollector(), items))
        val letters = titles.toTypedArray()
        val sideBar = LetterIndexView(activity, letters)
        sideBar.setOnLetterChangeListener(TextSelectionListener(activity, letters, items))
        // With only the pinned apps there is no letter, and a bar without letters can't be drawn.
        if (letters.isNotEmpty()) {
            activity.binding.letterIndexLayout.addView(sideBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        // sideBar is kept on the activity even when it was not added to the layout.
        activity.sideBar = sideBar
        // Dismissed last, after the list and the bar are set up.
        dialog.dismiss()
    }
}
