package market

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

/** Device checks the ad server's device-info report carries (root, adb, SIM, VPN, proxy). */
object ActionReporter {
    /**
     * Only these fixed paths are checked; su installed anywhere else reads as not rooted.
     */
    fun isRooted(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }

    /**
     * A missing setting reads as 0, which counts as disabled.
     */
    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    fun hasSimCard(context: Context): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simState == TelephonyManager.SIM_STATE_READY

    fun hasVpn(context: Context): Boolean {
        // No connectivity service, or no active network, reads as no VPN.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    /**
     * Only the JVM's http.proxyHost property is checked; unset or empty means no proxy.
     */
    fun hasProxy(context: Context): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()
}
