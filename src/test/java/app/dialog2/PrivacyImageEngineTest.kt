package app.dialog2

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import app.ads.AdSdkInitializer
import appserver.AppServer
import com.landeno.rjyczj.hidden.R
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import events.VipChangeEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.koin.core.context.stopKoin
import testsupport.startApp
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyImageEngineTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = ArrayList<VipChangeEvent>()
    private val server = AppServer().start()

    @Subscribe
    fun onVipChange(event: VipChangeEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        startApp(server.url)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        PrivacyImageEngine.setVip(false, false)
        PreferenceStore.put(0L, "KEY_VIP_DUE_TIME")
        stopKoin()
        server.stop()
    }

    /** The copies run on the IO dispatcher and report back on the main looper. */
    private fun settle(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun importCopiesEveryFileIntoPrivateFolderThenReportsOnce() {
        val gallery = File(app.cacheDir, "gallery").apply { mkdirs() }
        val picked = listOf("a.jpg", "b.mp4").map { File(gallery, it).apply { writeText("data-$it") } }
        var done = 0

        PrivacyImageEngine.saveFilesToPrivateStorage(activity, ArrayList(picked), true, false) { done++ }
        settle { done > 0 }

        assertEquals(1, done)
        val saved = activity.filesDir.listFiles()!!.filter { it.name.startsWith("save_") }.sortedBy { it.extension }
        assertEquals(listOf("data-a.jpg", "data-b.mp4"), saved.map { it.readText() })
        // "delete the originals" removes them and tells the media scanner
        assertTrue(picked.none { it.exists() })
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(picked.map { it.absolutePath }))
    }

    @Test
    fun exportCopiesIntoPublicPicturesAndKeepsVaultCopy() {
        val vaultFile = File(activity.filesDir, "save_1.png").apply { writeText("pixels") }
        var finished = false
        activity.lifecycleScope.launch { SaveImageLauncherCoroutine(vaultFile, activity).launch(); finished = true }
        settle { finished }

        val exported = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.single()
        assertTrue(exported.name.startsWith("save_") && exported.name.endsWith(".png"))
        assertEquals("pixels", exported.readText())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(exported.absolutePath))
        assertTrue(vaultFile.exists())
    }

    @Test
    fun nonVipGetsTheVipDialogAndVipGoesStraightOn() {
        var ran = 0
        PrivacyImageEngine.showVipDialog(activity, { ran++ }, { })
        assertEquals(0, ran)
        assertTrue(PrivacyImageEngine.vipDialog!!.isShowing)

        PrivacyImageEngine.setVip(true, false)
        // becoming VIP closes the dialog and is announced
        assertFalse(PrivacyImageEngine.vipDialog?.isShowing ?: false)
        assertTrue(events.last().isVip)
        PrivacyImageEngine.showVipDialog(activity, { ran++ }, { })
        assertEquals(1, ran)
    }

    @Test
    fun watchedRewardAdGrantsTheDayAndGoesOn() {
        // what App.onCreate's ad SDK start records
        AdSdkInitializer.appContext = app
        var went = 0
        PrivacyImageEngine.showVipDialog(activity, { }) { dismiss -> dismiss(); went++ }
        val vipDialog = PrivacyImageEngine.vipDialog!!
        vipDialog.findViewById<View>(R.id.btn_reward)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PrivacyImageEngine.isVip())
        ShadowDialog.getLatestDialog().dismiss() // the user closes the watched video
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, went)
        assertTrue(PrivacyImageEngine.isVip())
        assertFalse(vipDialog.isShowing)
    }

    @Test
    fun rewardDayStoresDueTimeAndCountsAsVip() {
        assertFalse(PrivacyImageEngine.isVip())
        val before = AppStateHolder.now()
        PrivacyImageEngine.extendVipOneDay()

        val due = PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long
        assertTrue(due >= before + 86_400_000L && due <= AppStateHolder.now() + 86_400_000L)
        assertTrue(PrivacyImageEngine.isVip())
        // the paid flag itself stays off; the day comes from the due time
        assertFalse(PrivacyImageEngine.vipEnabled)
    }
}
