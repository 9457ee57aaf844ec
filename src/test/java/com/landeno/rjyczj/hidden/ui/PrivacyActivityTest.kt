/*
 * Robolectric tests for the private file vault. They cover importing picked media into app-private
 * storage, the tab filters, one header per local day, preview by file index, export to public
 * Pictures, deletion, no-ops on an empty selection, the VIP gate with its reward ad, and closing
 * the header ad. setUp signs in, grants storage access and turns VIP on. tearDown resets the VIP
 * flags and due time, which outlive a test, and destroys any started activity. File copies finish
 * off the main thread, so each action is followed by settle, which polls a condition while idling
 * the main looper.
 */
package com.landeno.rjyczj.hidden.ui

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import com.landeno.rjyczj.hidden.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit
import testsupport.AppTest
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<PrivacyActivity>

    @Before
    fun setUp() {
        // a phone user (a tourist is sent to sign in first)
        signInByPhone()
        // Granted on the shadow application, so any check of this permission in the screen finds
        // it held.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        // a paid VIP: the VIP dialog lets the picker open at once
        PrivacyImageEngine.setVip(true, false)
    }

    @After
    fun tearDown() {
        // VIP state lives in PrivacyImageEngine and PreferenceStore, outside the activity, so it
        // is reset here for the next test.
        PrivacyImageEngine.setVip(false, false)
        PreferenceStore.put(0L, "KEY_VIP_DUE_TIME")
        // The isInitialized check covers tests that failed before start built a controller.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun start(): PrivacyActivity {
        // setup drives the activity through create, start, resume and visible; settle { true }
        // then idles the main looper exactly once.
        controller = Robolectric.buildActivity(PrivacyActivity::class.java).setup()
        settle { true }
        return controller.get()
    }

    /** Runs the main looper until [done] holds; the file copies run on the IO dispatcher. */
    private fun settle(done: () -> Boolean) {
        // Runs at most 200 rounds of one idle followed by a 10 ms sleep, about 2 s in all. A
        // condition that never holds does not fail here: the final idle runs, and the test's own
        // assertions decide.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The picker ignores a second open within 600 ms of its last one (kept across tests). */
    private fun pickerReady() {
        // lastClickTime is static, hence setLong with a null receiver. Zeroing it and advancing
        // the looper clock by 1 s lets the next open through.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /**
     * Writes the file into filesDir and stamps it one hour past the start of day number day since
     * the epoch. For example, day 100 gives 100 * 86,400,000 + 3,600,000 = 8,643,600,000 ms, and
     * files given the same day get the same timestamp.
     */
    private fun privateFile(name: String, day: Long, bytes: String = name) =
        File(app.filesDir, name).apply { writeText(bytes); setLastModified(day * 86_400_000L + 3_600_000L) }

    private fun row(activity: PrivacyActivity, file: File): View {
        val rv = activity.binding.recyclerView
        // Measuring and laying out at exactly 1080 by 4000 px makes the RecyclerView bind its
        // visible rows. Without a layout, findViewHolderForAdapterPosition finds no holder and the
        // !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // The position comes from items, which include ad and date rows, not from files.
        return rv.findViewHolderForAdapterPosition(activity.adapter.items.indexOf(file))!!.itemView
    }

    /** The vault's files (the app's data stores keep their own folder beside them). */
    private fun PrivacyActivity.saved() = filesDir.listFiles()!!.filter { it.isFile }

    /**
     * Looks the view up in the most recent dialog; the !! throws if that dialog lacks the id.
     */
    private fun latestDialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    @Test
    fun importedImagesAndVideoLandInPrivateFolderUnderTheirTabs() {
        // The source files live in app-specific external storage, each holding data- plus its own
        // name, so copies can be matched by content.
        val gallery = File(app.getExternalFilesDir(null), "DCIM").apply { mkdirs() }
        val picked = listOf("a.jpg", "b.png", "c.mp4").map { File(gallery, it).apply { writeText("data-$it") } }
        val activity = start()

        activity.binding.mustAddAny.performClick()
        // The add button only opens the add layer; the image button inside that layer starts the
        // picker.
        assertEquals(View.VISIBLE, activity.binding.mustAddLayerAny.visibility)
        pickerReady()
        activity.binding.mustAddImageAny.performClick()
        // the picker opens with the vault's result listener
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The result listener is read from the picker library's singleton config and called
        // directly with the three files, skipping the picker's own screens.
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        listener.onResult(ArrayList(picked.map { LocalMedia.generateLocalMedia(app, it.path).apply { realPath = it.path } }))

        // "delete the originals?" -> yes
        latestDialogView(R.id.tvConfirm).performClick()
        // Captured before settling, so the wait can watch that same dialog close.
        val importing = activity.dialogController!!
        settle { activity.saved().size == 3 && !importing.isShowing }

        // Sorting by extension gives jpg, mp4, png whatever names the copies got, so saved[0] is
        // the copy of a.jpg.
        val saved = activity.saved().sortedBy { it.extension }
        assertEquals(listOf("jpg", "mp4", "png"), saved.map { it.extension })
        assertTrue(saved.all { it.name.startsWith("save_") })
        assertEquals("data-a.jpg", saved[0].readText())
        // the originals are gone from the gallery: deleted, and the media scanner is told
        assertTrue(picked.none { it.exists() })
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(picked.map { it.absolutePath }))
        assertFalse(importing.isShowing)
        assertEquals(3, activity.adapter.files.size)

        // Each tab is followed by a settle on its expected count: 2 images, then 1 video.
        activity.binding.mustImageAny.performClick()
        settle { activity.adapter.files.size == 2 }
        assertEquals(setOf("jpg", "png"), activity.adapter.files.map { it.extension }.toSet())
        activity.binding.mustVideoAny.performClick()
        settle { activity.adapter.files.size == 1 }
        assertEquals("mp4", activity.adapter.files.single().extension)
    }

    @Test
    fun keepingOriginalsLeavesTheGalleryFiles() {
        val original = File(app.getExternalFilesDir(null), "d.jpg").apply { writeText("d") }
        val activity = start()
        // the empty vault's own add button
        activity.adapter.footerView!!.findViewById<View>(R.id.mustAddAny)!!.performClick()
        assertEquals(View.VISIBLE, activity.binding.mustAddLayerAny.visibility)
        pickerReady()
        activity.binding.mustAddImageAny.performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(app, original.path).apply { realPath = original.path }))
        // Cancel on the delete-originals prompt still imports the file but leaves d.jpg in place.
        latestDialogView(R.id.tvCancel).performClick()
        settle { activity.saved().isNotEmpty() && !activity.dialogController!!.isShowing }
        assertTrue(original.exists())
        assertEquals("d", activity.saved().single().readText())
    }

    @Test
    fun filesOfOneLocalDayShareOneHeader() {
        val zone = java.util.TimeZone.getDefault()
        // Shanghai is UTC+8, so 07:00 there is 23:00 UTC the day before and 09:00 is 01:00 UTC.
        // Grouping by UTC date would therefore make two headers.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            // 07:00 and 09:00 on one day in Shanghai fall on two UTC days
            for ((name, hour) in listOf("early.jpg" to 7, "late.jpg" to 9)) {
                val millis = java.time.ZonedDateTime.of(2026, 12, 15, hour, 0, 0, 0, java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
                // setLastModified immediately overwrites privateFile's day stamp with the local
                // times.
                privateFile(name, 0).setLastModified(millis)
            }
            val activity = start()
            assertEquals(1, activity.adapter.items.count { it is ui.home.TimestampHolder })
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun previewOpensTheTappedFileNotTheRowPosition() {
        val older = privateFile("old.jpg", 100)
        val newer1 = privateFile("new1.jpg", 200)
        privateFile("new2.png", 200)
        val activity = start()
        // rows: ad, date(200), 2 files, date(100), old.jpg -> old.jpg is row 5 but file 2
        assertEquals(5, activity.adapter.items.indexOf(older))

        // The preview is also opened through the picker library, so its repeat-open guard is reset
        // first.
        pickerReady()
        row(activity, older).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PictureSelectorTransparentActivity::class.java.name, intent.component!!.className)
        // The extra is an index into selectedPreviewResult; -1 would mean the extra is missing.
        val position = intent.getIntExtra("com.luck.picture.lib.current_preview_position", -1)
        assertEquals(2, position)
        val previewed = SelectorProviders.getInstance().selectorConfig.selectedPreviewResult[position]
        assertEquals(older.path, previewed.path)
        // Checks that the index counts files only: a newer file sits before it, while the ad and
        // date rows do not count.
        assertTrue(activity.adapter.files.indexOf(newer1) < position)
    }

    @Test
    fun exportCopiesSelectionToPublicPicturesAndTellsTheMediaScanner() {
        val file = privateFile("keep.jpg", 300, "pixels")
        val activity = start()
        // A long press selects the row and shows the bottom action bar.
        row(activity, file).performLongClick()
        assertEquals(View.VISIBLE, activity.binding.mustBottomAny.visibility)
        assertEquals(listOf(file), activity.adapter.getSelectedFiles())

        activity.binding.mustExportAny.performClick()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Waits for both the exported file and its media-scanner notice.
        settle { pictures.listFiles()?.isNotEmpty() == true && ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }

        val exported = pictures.listFiles()!!.single()
        assertTrue(exported.name.startsWith("save_") && exported.name.endsWith(".jpg"))
        assertEquals("pixels", exported.readText())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(exported.absolutePath))
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast())
        // the vault copy stays
        assertTrue(file.exists())
    }

    @Test
    fun deleteRemovesSelectedFilesAfterConfirm() {
        val gone = privateFile("gone.jpg", 400)
        val stays = privateFile("stays.mp4", 400)
        val activity = start()
        // Only gone.jpg is selected; stays.mp4 shares its day and must survive.
        row(activity, gone).performLongClick()

        activity.binding.mustDeleteAny.performClick()
        latestDialogView(R.id.tvConfirm).performClick()
        settle { activity.adapter.files.size == 1 }
        assertFalse(gone.exists())
        assertTrue(stays.exists())
        assertEquals(listOf(stays), activity.adapter.files)
        // After deletion, selection mode ends and the bottom bar hides.
        assertEquals(View.GONE, activity.binding.mustBottomAny.visibility)
    }

    @Test
    fun emptySelectionIsNeitherExportedNorDeleted() {
        val file = privateFile("one.jpg", 500)
        val activity = start()
        // Captured before any action, so an identity comparison later shows that delete opened no
        // new dialog; it may be null if no dialog has shown yet.
        val dialog = ShadowDialog.getLatestDialog()
        row(activity, file).performLongClick()
        // the long-pressed file is selected; tapping it again clears the selection
        row(activity, file).performClick()
        assertTrue(activity.adapter.getSelectedFiles().isEmpty())

        activity.binding.mustExportAny.performClick()
        activity.binding.mustDeleteAny.performClick()
        // One idle, so any work posted by the two clicks has run before the checks.
        settle { true }
        // A null latest toast means neither click produced a toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertTrue(file.exists())
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        assertTrue(pictures.listFiles().isNullOrEmpty())
    }

    @Test
    fun nonVipSeesTheVipDialogAndAWatchedRewardAdOpensThePickerForADay() {
        // Turns VIP off for this test, since setUp turned it on.
        PrivacyImageEngine.setVip(false, false)
        val activity = start()
        activity.binding.mustAddAny.performClick()
        pickerReady()
        activity.binding.mustAddVideoAny.performClick()
        // For a non-VIP user, the video button starts nothing and shows the VIP dialog instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        val vipDialog = PrivacyImageEngine.vipDialog
        assertNotNull(vipDialog)
        assertTrue(vipDialog!!.isShowing)
        assertEquals("开通会员", vipDialog.findViewById<TextView>(R.id.btnVipAgree)!!.text.toString())

        // The report list is read under the server's lock, and its size marks where this test's
        // reports begin.
        val reports = synchronized(server) { server.ads.reports.size }
        val wasVip = activity.adapter.vip
        vipDialog.findViewById<View>(R.id.btn_reward)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the reward button grants nothing yet; VIP comes only after the reward video's
        // dialog is dismissed.
        assertFalse(PrivacyImageEngine.isVip())
        ShadowDialog.getLatestDialog().dismiss() // the user closes the watched video
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PrivacyImageEngine.isVip())
        assertFalse(PrivacyImageEngine.vipEnabled) // a day (the due time), not paid VIP
        assertFalse(vipDialog.isShowing)
        assertTrue(activity.adapter.vip && !wasVip) // announced: the vault drops its ad rows
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the watched ad's eCPM goes to the ad server; the first shown ad also sent the one-time activation event
        waitFor { synchronized(server) { server.ads.reports.drop(reports).any { it.first == "/ad/report/cpm" } } }
        // The event report is searched for over the whole list, since it may have been sent before
        // the snapshot.
        waitFor { synchronized(server) { server.ads.reports.any { it.first == "/ad/report/event" } } }
    }

    @Test
    fun nonVipsHeaderAdGoesForGoodWhenTheUserClosesIt() {
        PrivacyImageEngine.setVip(false, false)
        val activity = start()
        val rv = activity.binding.recyclerView
        // Re-measures on each call, so the slot is read from the current holder at position 0 even
        // after a rebind replaces it.
        val slot = {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.fl_ad)!!
        }
        // Waits until the ad view has been rendered into the row's ad container.
        settle { slot().childCount > 0 }
        // Exactly one view in the slot must carry that text; single() fails otherwise.
        val close = ArrayList<View>().apply { slot().findViewsWithText(this, "关闭", View.FIND_VIEWS_WITH_TEXT) }
        close.single().performClick()
        assertEquals(0, slot().childCount)
        // a rebind loads no new ad into the closed row
        activity.adapter.notifyDataSetChanged()
        // This settle is expected to run its full 2 s or so: a reload would appear as a child, and
        // the assertion checks that none does.
        settle { slot().childCount > 0 }
        assertEquals(0, slot().childCount)
    }
}
