package com.landeno.rjyczj.hidden

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.dialog2.EntryPassword
import app.dialog2.UserSession
import app.store.SplashAdView
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.landeno.rjyczj.hidden.ui.CalculatorActivity
import com.landeno.rjyczj.hidden.ui.LauncherActivity
import com.landeno.rjyczj.hidden.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.AppTest
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start chain as a phone's launcher runs it: LauncherActivity (splash ad, privacy consent), then
 * MainActivity with its two tabs, or CalculatorActivity when an entry password is set.
 * `mvn -B test -Dtest=StartTest` also prints the user that the app registered at the server stand-in and the texts of
 * the screen reached, and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @After
    fun tearDown() {
        // Clears the password so a test that set one does not send later tests to the calculator.
        EntryPassword.savePassword("")
    }

    /** Starts LauncherActivity from the launcher and agrees to the privacy terms. */
    private fun launch(): LauncherActivity {
        // Runs the androidx startup initializers as the manifest's provider would; the authority
        // must match the app's package.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.landeno.rjyczj.hidden.androidx-startup")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.landeno.rjyczj.hidden", LauncherActivity::class.java.name)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // Lets the posted start work run so the consent dialog is showing.
        shadowOf(Looper.getMainLooper()).idle()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue("the privacy consent is asked", consent != null && consent.isShowing)
        val root = consent.window!!.decorView
        // The check box is optional (?.); cancelAction must exist, and isPrivacyAgree afterwards
        // shows it is the agreeing button.
        root.findViewById<View>(R.id.checkBox)?.performClick()
        root.findViewById<View>(R.id.cancelAction)!!.performClick()
        assertTrue(AdLocalCache.isPrivacyAgree)
        return launcher
    }

    @Test
    fun launcherAsksConsentThenOpensMainWithItsTabs() {
        val launcher = launch()
        shadowOf(Looper.getMainLooper()).idle()
        // one splash ad, on screen until it runs out
        assertEquals(1, launcher.splashAdView.binding.splashAdContainer.childCount)
        // the splash look is Koin's single, handed on by CrashHandler
        assertSame(GlobalContext.get().get<SplashAdView>(), launcher.splashAdView)
        assertFalse(launcher.isFinishing)
        // Six seconds of main-looper time lets the splash run out; the launcher finishes only
        // after that.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(launcher.isFinishing)
        assertEquals(1, launcher.viewModel.count)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Started activities are only recorded, so MainActivity is built from the launcher's
        // intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        signedIn() // the tourist that the session registered at the server stand-in
        val texts = texts(main.window.decorView)
        // texts() skips views that are not VISIBLE, so both tab titles must actually be on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("首页", "我的")))
        // One page per tab.
        assertEquals(2, main.binding.viewPager.adapter!!.itemCount)
        screen(main.window.decorView, texts)
    }

    @Test
    fun entryPasswordSetOpensTheCalculator() {
        EntryPassword.savePassword("1234")
        val launcher = launch()
        // Same splash time as above; with a password set, the next activity is the calculator
        // instead of MainActivity.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(CalculatorActivity::class.java.name, next.component!!.className)
        // CalculatorActivityTest shows this flag sending a correct password on to MainActivity.
        assertTrue(next.getBooleanExtra("isFromLauncher", false))
    }

    @Test
    fun startUpFlowOffersVipOnceThenAsksForPrivacyConsent() {
        // MainActivity on its own, without the launcher; the start-up flow begins from it.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        fun next(): android.app.Dialog {
            // Six seconds of looper time brings up the next node, which waits for the one before
            // to close.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
            return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        }
        // interstitial, VIP offer, interstitial, privacy consent: each node waits for the one before to close
        next().dismiss()
        val vip = next()
        assertTrue(AdLocalCache.vipDialogShowed)
        vip.dismiss()
        val ad = next()
        ad.dismiss()
        val privacy = next()
        // Guards against getLatestDialog() still handing back the dismissed interstitial.
        assertNotSame(ad, privacy)
        // desText marks the privacy consent dialog.
        assertNotNull(privacy.findViewById<View>(R.id.desText))
    }

    /**
     * GONE and INVISIBLE views drop their whole subtree; blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints the screen's texts and saves it as target/start.png. */
    private fun screen(root: View, texts: List<String>) {
        val user = UserSession.userInfo!!
        println("User (server stand-in): ${user.nickname} #${user.id}, tourist ${user.isTouristLogin()}, VIP ${user.is_vip}")
        println("Screen texts: $texts")
        // The view must be laid out: createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; target/ must exist or outputStream() throws
        // FileNotFoundException.
        val out = File(System.getProperty("user.dir"), "target/start.png")
        // PNG is lossless, so the quality value 100 is ignored.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $out")
    }
}
