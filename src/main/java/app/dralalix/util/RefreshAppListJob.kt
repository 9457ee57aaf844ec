/*
 * Turns hidden-app entities into MyAppFragment's adapter rows. An empty list clears the adapter
 * and shows the empty view. Otherwise each entity becomes a type-0 AppItem, and non-VIP users also
 * get one type-1 item with no entity.
 */
package app.dralalix.util

import app.dialog2.PreferenceStore
import app.dialog2.AppStateHolder
import app.dialog2.PrivacyImageEngine
import entity.AppEntity
import app.item.AppItem
import com.landeno.rjyczj.hidden.databinding.LayoutEmptyViewBinding
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment

internal fun refreshAppListJob(apps: java.util.ArrayList<AppEntity>, fragment: MyAppFragment) {
    if (apps.isEmpty()) {
        fragment.adapter.setList(null)
        fragment.adapter.setEmptyView((fragment.emptyViewBinding as LayoutEmptyViewBinding).root)
        return
    }
    val items = ArrayList<AppItem>()
    for (item in apps) {
        items.add(AppItem(0, item))
    }
    // Without VIP status (or with an expired one) an extra item is placed after at most four apps
    if (!PrivacyImageEngine.vipEnabled && AppStateHolder.now() > PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long) {
        // With 2 apps the extra item lands at index 2, the end; with 10 apps it lands at index 4,
        // between the fourth and fifth.
        items.add(
            kotlin.math.min(
                4,
                apps.size
            ), AppItem(1, null)
        )
    }
    fragment.adapter.setList(items)
}
