/*
 * Packs one of several deferred actions into a zero-argument function object. The constructor
 * takes an integer kind and three untyped arguments, and invoke casts those arguments to whatever
 * types the chosen branch needs before running it. Kinds 0, 1, 4, 5, 6 and 7 go through dispatch
 * and return Unit, kind 3 resolves an AdManager from Koin, and every other kind cleans a TLS
 * certificate chain. An argument of the wrong type makes its cast throw ClassCastException when
 * the object is invoked, not when it is constructed.
 */
package app.feed

import android.app.Activity
import android.content.ComponentCallbacks
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdShowConfig
import com.hjq.permissions.XXPermissions
import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.launch
import entity.AppEntity
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pages.openApp
import app.dialog2.PermissionResultCallback as StoragePermissionCallback
import app.manager.AdManager
import java.security.cert.Certificate

class AdActionDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : () -> Any {

    /**
     * Any kind not matched here goes to the storage permission request; coming from invoke, that
     * can only be 7.
     */
    private fun dispatch() = when (kind) {
        0 -> handleDispatch0()
        1 -> handleDispatch1()
        4 -> handleDispatch4()
        5 -> handleDispatch5()
        6 -> handleSwitch6()
        else -> handleRequestPermissions()
    }

    /**
     * Kind 2 and any unlisted value, for example -1, fall through to handleOther.
     */
    override fun invoke(): Any = when (kind) {
        0, 1, 4, 5, 6, 7 -> dispatch()
        3 -> handleGetAdManager()
        else -> handleOther()
    }

    private fun handleDispatch0() {
        val unifiedNativeAd = first as GdtUnifiedNativeAd
        // The refresh is skipped only when the container sits in an Activity and the ad's activity
        // is finishing; otherwise the container is cleared before the express ad is shown into it.
        if (unifiedNativeAd.container.context !is Activity || !unifiedNativeAd.activity.isFinishing) {
            unifiedNativeAd.container.removeAllViews()
            (second as AdShowConfig).show(third as GdtExpressNativeAd)
        }
    }

    /**
     * Looks up AdManager in the Koin instance reachable from the host, where the qualifier and the
     * parameters may each be null.
     */
    private fun handleGetAdManager(): AdManager {
        val host = first as ComponentCallbacks
        val qualifier = second as Qualifier?
        val parameters = third as ParametersDefinition?
        return host.getKoin().get(AdManager::class, qualifier, parameters)
    }

    private fun handleDispatch1() {
        val loginActivity = first as LoginActivity
        // The login coroutine belongs to the activity's lifecycle scope, so it is cancelled when
        // the activity is destroyed.
        loginActivity.lifecycleScope.launch {
            loginActivity.login(second as String, third as String)
        }
    }

    /**
     * The callback runs synchronously first, and launchApp is then started in the fragment's
     * lifecycle scope.
     */
    private fun handleDispatch4() {
        (first as () -> Unit).invoke()

        val ctMainFragment = second as CTMainFragment
        val appEntity = third as AppEntity
        ctMainFragment.lifecycleScope.launch {
            ctMainFragment.launchApp(appEntity)
        }
    }

    private fun handleDispatch5() {
        (first as () -> Unit).invoke()

        val ctSpaceFragment = second as CTSpaceFragment
        val appEntity = third as AppEntity
        ctSpaceFragment.lifecycleScope.launch {
            ctSpaceFragment.launchApp(appEntity)
        }
    }

    private fun handleSwitch6() {
        openApp(first as () -> Unit, second as MainFragment, third as AppEntity)
    }

    private fun handleRequestPermissions() {
        val activity = first as FragmentActivity
        XXPermissions.with(activity)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(
                StoragePermissionCallback(
                    activity,
                    second as () -> Unit,
                    third as () -> Unit
                )
            )
    }

    /**
     * The suppression lets this reach OkHttp's internal chain cleaner. The !! throws
     * NullPointerException when the pinner has no cleaner, and the result is the cleaned peer
     * chain for the address host.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun handleOther(): List<Certificate> = (first as CertificatePinner).certificateChainCleaner!!.clean(
        (second as Handshake).peerCertificates,
        (third as Address).url.host
    )
}
