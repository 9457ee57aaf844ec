package com.landeno.rjyczj.hidden.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.database.AppDatabaseHolder
import app.dialog2.PrivacyImageEngine
import com.landeno.rjyczj.hidden.R
import androidx.fragment.app.FragmentActivity
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import com.landeno.rjyczj.hidden.ui.main.showHomeTab
import entity.AppEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class HiddenAppsTest : AppTest() {
    private fun installApp(pkg: String, label: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // A labelled package plus a MAIN/LAUNCHER activity, so a launcher-intent query finds it.
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val component = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * The read runs off the main thread, and get() blocks until it is done.
     */
    private fun rows(): List<AppEntity> = Executors.newSingleThreadExecutor().submit<List<AppEntity>> { AppDatabaseHolder.get().hiddenDao().getAll() }.get()

    private fun waitFor(what: String, check: () -> Boolean) {
        // Up to 300 rounds of 10 ms, about 3 s, idling the main looper each round so posted work
        // runs.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Depth-first; returns the first TextView whose text matches exactly.
     */
    private fun findText(root: View, text: String): View? {
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun addAnInstalledApp() {
        signInByPhone()
        installApp("com.example.notes", "Notes")
        // Signed in by phone with a VIP day, the add passes both gates tested in
        // addIsGatedForTouristsAndNonVip.
        PrivacyImageEngine.extendVipOneDay()
        // visible() attaches and lays out the window so the RecyclerView creates its rows.
        val activity = Robolectric.buildActivity(AddApplicationActivity::class.java).setup().visible().get()
        waitFor("app list") { activity.adapter!!.items.isNotEmpty() }
        waitFor("row shown") { findText(activity.binding.recyclerView, "Notes") != null }
        // The label's parent is the row that holds the add view.
        val row = findText(activity.binding.recyclerView, "Notes")!!.parent as View
        row.findViewById<View>(R.id.addView)!!.performClick()
        // The add takes effect only after this confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogConfirm)!!.performClick()
        waitFor("row stored") { rows().any { it.packageName == "com.example.notes" } }
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "添加成功" }
        assertTrue(activity.adapter!!.selectedItems.contains("com.example.notes"))

        // Added twice: the row now shows "added", and tapping it offers no second add.
        waitFor("row marked added") { row.findViewById<View>(R.id.added)!!.visibility == View.VISIBLE }
        // Tapping the "added" marker must open no new dialog and store no second row.
        val dialogs = ShadowDialog.getShownDialogs().size
        row.findViewById<View>(R.id.added)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(1, rows().count { it.packageName == "com.example.notes" })
    }

    @Test
    fun addIsGatedForTouristsAndNonVip() {
        installApp("com.example.maps", "Maps")
        val activity = Robolectric.buildActivity(AddApplicationActivity::class.java).setup().visible().get()
        waitFor("row shown") { findText(activity.binding.recyclerView, "Maps") != null }
        val add = (findText(activity.binding.recyclerView, "Maps")!!.parent as View).findViewById<View>(R.id.addView)!!
        // the tourist registered at start is sent to sign in first
        signedIn()
        // signedIn() leaves the start's tourist, whom the add sends to LoginActivity.
        add.performClick()
        assertEquals("com.landeno.rjyczj.hidden.ui.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // not VIP: after the preview the VIP dialog shows; closed, nothing is stored
        signInByPhone()
        // Signed in by phone but without a VIP day.
        add.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogConfirm)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ic_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the preview and then closing the VIP dialog stores nothing.
        assertTrue(rows().isEmpty())
    }

    @Test
    fun sectionsAndLetterIndex() {
        installApp("com.example.alpha", "Alpha")
        installApp("com.example.zulu", "Zulu")
        val activity = Robolectric.buildActivity(AddApplicationActivity::class.java).setup().visible().get()
        waitFor("app list") { activity.adapter!!.items.size == 2 }
        // Two apps with different initials give two sections, A and Z, and the side bar lists the
        // same letters.
        assertEquals(listOf("A", "Z"), activity.adapter!!.items.map { (it as bean.AddApplicationBean).title })
        assertEquals(listOf("A", "Z"), activity.sideBar!!.letters.toList())
        (activity.sideBar!!.listener as app.ui.SelectionListener).onLetterSelected("Z")
        shadowOf(Looper.getMainLooper()).idle()
        // Z is index 1 in [A, Z].
        assertEquals(1, activity.sideBar!!.selectedIndex)
    }

    @Test
    fun vipBadgeOpensTheVipPage() {
        val fragment = showHomeTab()
        val host = fragment.requireActivity()
        fragment.mDataBinding.mustVipAny.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun spaceTabAddButtonOpensTheAddScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CTSpaceFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.mDataBinding.tvAddSpace.performClick()
        assertEquals(AddApplicationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun uninstalledAppGivesToast() {
        signInByPhone()
        PrivacyImageEngine.extendVipOneDay()
        // A stored row for a package that was never installed.
        Executors.newSingleThreadExecutor().submit { AppDatabaseHolder.get().hiddenDao().insert(AppEntity("com.example.gone", "Gone", 1L)) }.get()
        val fragment = showHomeTab()
        val host = fragment.requireActivity()
        val grid = fragment.mDataBinding.addApplicationRecyclerView
        waitFor("tile laid out") { grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        // Nothing is launched; a toast is shown instead.
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertEquals("手机应用已卸载无法使用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listLaunchAndRemove() {
        signInByPhone()
        installApp("com.example.chat", "Chat")
        PrivacyImageEngine.extendVipOneDay()
        Executors.newSingleThreadExecutor().submit { AppDatabaseHolder.get().hiddenDao().insert(AppEntity("com.example.chat", "Chat", 1L)) }.get()
        val fragment = showHomeTab()
        val host = fragment.requireActivity()
        waitFor("home grid") { fragment.addApplicationAdapter.data.size == 1 }
        val grid = fragment.mDataBinding.addApplicationRecyclerView
        waitFor("tile laid out") { grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        val started = shadowOf(host).nextStartedActivity
        // The launch intent may name the app by package or by component; either must be the stored
        // app.
        assertEquals("com.example.chat", started.`package` ?: started.component?.packageName)

        // Long press, then two confirmations, remove the app from both the database and the grid.
        grid.getChildAt(0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm)!!.performClick()
        waitFor("row removed") { rows().isEmpty() }
        waitFor("tile removed") { fragment.addApplicationAdapter.data.isEmpty() }
    }
}
