package com.caldario.android.ad.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.landeno.rjyczj.hidden.ui.SimpleBrowserActivity

/** The H5 page of an ad (skip / feedback pages): the app's web page screen. */
typealias WapJumpActivity = SimpleBrowserActivity

object IntentConst {
    /** The extra the web page screen reads its address from. */
    const val URL_DATA = "url"
}

/**
 * The extras are copied into the intent.
 */
inline fun <reified T : Activity> Activity.startActivity(extras: Bundle) {
    startActivity(Intent(this, T::class.java).putExtras(extras))
}

/** jumpType "wap": the ad's web address in the app's web page screen. */
fun openUrl(activity: Activity, url: String?) {
    // A null or empty url opens nothing.
    if (url.isNullOrEmpty()) return
    activity.startActivity(Intent(activity, WapJumpActivity::class.java).putExtra(IntentConst.URL_DATA, url))
}

/** The link of a local ad by its jump type: "wap" a web page, "scheme" a deep link. */
fun openUrl(activity: Activity, jumpType: String?, url: String?) {
    when (jumpType) {
        "wap" -> openUrl(activity, url)
        "scheme" -> openScheme(activity, url, url)
    }
}

/** jumpType "scheme": the advertised app by its deep link, else its web address. */
fun openScheme(activity: Activity, url: String?, deeplinkUrl: String?) {
    val intent = deeplinkUrl?.takeIf { it.isNotEmpty() }?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
    // When no app handles the deep link, or the link is empty, the url opens in the web page
    // screen instead.
    if (intent != null && intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(intent)
    } else {
        openUrl(activity, url)
    }
}

/** Text of an ad view; a missing text leaves it empty. */
fun setAdText(view: TextView, text: String?) {
    view.text = text.orEmpty()
}

/** A server colour ("#RRGGBB"), null when absent or not a colour. */
fun parseAdColor(color: String?): Int? =
    try {
        // parseColor also takes "#AARRGGBB" and colour names. Anything else throws
        // IllegalArgumentException, which is caught and turned into null.
        if (color.isNullOrEmpty()) null else android.graphics.Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        null
    }
