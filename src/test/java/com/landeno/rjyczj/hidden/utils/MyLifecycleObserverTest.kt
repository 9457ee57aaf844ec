package com.landeno.rjyczj.hidden.utils

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.AppUtils
import app.dialog2.EntryPassword
import app.dialog2.PreferenceStore
import app.manager.AdManager
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.password.IconActivity
import com.landeno.rjyczj.hidden.ui.password.UpdataPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class MyLifecycleObserverTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A separate observer built here, so the test calls its process callbacks by hand.
     */
    private val observer = MyLifecycleObserver(app)
    private val launcher = "com.landeno.rjyczj.hidden.ui.LauncherActivity"

    @Before
    fun setUp() {
        // the re-lock is off in channel "003" (this build's); a channel that has it
        GlobalContext.get().get<AdManager>().channel = "001"
        // Session starts locked with password "1234".
        EntryPassword.setCurInputEntry(false)
        EntryPassword.savePassword("1234")
        AppUtils.lastResult = ""
    }

    /**
     * Only an explicit ENABLED counts. The default state counts as not enabled.
     */
    private fun enabled(name: String) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app.packageName, name)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED

    @Test
    fun chosenIconBecomesTheLauncherEntryOnStop() {
        val intent = Intent(app, IconActivity::class.java).putExtra("isFromSetPassword", true)
        val controller = Robolectric.buildActivity(IconActivity::class.java, intent).setup()
        // With "isFromSetPassword", IconActivity shows its picker as a dialog during setup.
        val dialog = ShadowDialog.getLatestDialog()
        val icons = dialog.findViewById<RecyclerView>(R.id.rvIcons)!!
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        icons.layout(0, 0, 1080, 1920)
        // Position 2 is the third icon, icon_3. Its drawable is compared below with the launcher
        // icon.
        val picked = icons.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(R.id.mustIconIv)!!.drawable
        icons.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Confirm only records the choice. The launcher entries switch at the process stop below.
        dialog.findViewById<View>(R.id.dialogConfirm)!!.performClick()

        // the app goes to the background (MainActivity observes the process with it; Robolectric
        // does not drive ProcessLifecycleOwner, so its callbacks are called as the process would)
        controller.pause().stop()
        observer.onStop(ProcessLifecycleOwner.get())
        val icon3 = "com.landeno.rjyczj.hidden.icon_3"
        assertTrue(enabled(icon3))
        // Exactly one entry stays enabled: the launcher activity and every other icon alias are
        // off.
        assertTrue(!enabled(launcher))
        for (i in listOf(1, 2, 4, 5, 6)) assertTrue(!enabled("com.landeno.rjyczj.hidden.icon_$i"))
        // KEY_CUR_COMPONENT_NAME holds the enabled alias's name, and "normal" for the launcher
        // activity.
        assertEquals(icon3, PreferenceStore.get("normal", "KEY_CUR_COMPONENT_NAME"))
        // the launcher shows the icon that was picked, as SetIconActivity shows it (icon_3)
        fun look(d: Drawable) = ((d as? LayerDrawable)?.getDrawable(0) ?: d).let { it as GradientDrawable }.let { it.shape to it.color!!.defaultColor }
        assertEquals(look(picked), look(app.packageManager.getActivityIcon(ComponentName(app.packageName, icon3))))
        assertEquals(look(picked), look(app.getDrawable(R.drawable.icon_3)!!))

        // removing the password brings the normal entry back at the next stop
        val removeIntent = Intent(app, UpdataPasswordActivity::class.java).putExtra("isUpdata", false)
        val remove = Robolectric.buildActivity(UpdataPasswordActivity::class.java, removeIntent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The right password in remove mode clears it and sets the icon result to "normal".
        remove.get().fragment.mDataBinding.etPassword.setText("1234")
        remove.pause().stop()
        observer.onStop(ProcessLifecycleOwner.get())
        assertTrue(enabled(launcher))
        assertTrue(!enabled(icon3))
        // Default "", so the assertion proves "normal" was written back.
        assertEquals("normal", PreferenceStore.get("", "KEY_CUR_COMPONENT_NAME"))
    }

    @Test
    fun returningFromBackgroundLocksAgain() {
        // The session is unlocked before going to the background.
        EntryPassword.setCurInputEntry(true)
        observer.onStop(ProcessLifecycleOwner.get())
        // stopping cleared the session's unlock
        assertTrue(!EntryPassword.isCurInputEntryPassword())
        observer.onStart(ProcessLifecycleOwner.get())
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.landeno.rjyczj.hidden.ui.CalculatorActivity", next.component!!.className)
        // The calculator is opened as from the launcher, so it asks for the password again.
        assertTrue(next.getBooleanExtra("isFromLauncher", false))
    }

    @Test
    fun noPasswordNoLock() {
        // With no password, onStart starts nothing, whatever the unlock state.
        EntryPassword.savePassword("")
        observer.onStart(ProcessLifecycleOwner.get())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
