package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.view.click.DebouncedClickListener
import org.koin.core.context.GlobalContext

/** The view helpers the code calls as ViewUtils.* (under several package names). */
object ViewUtils {

    /** Least time between two accepted clicks of one view for the single/safe click helpers. */
    const val SINGLE_CLICK_INTERVAL = 500L

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener { block(it) }
    }

    @JvmStatic
    fun setClick(view: View, block: (View) -> Unit) = setOnClick(view, block)

    /**
     * The block's return value is dropped, so a lambda of any result type fits.
     */
    @JvmStatic
    fun setClickListener(view: View, block: (View) -> Any?) = setOnClick(view) { block(it) }

    @JvmStatic
    fun bindClick(view: View, block: (View) -> Unit) = setOnClick(view, block)

    @JvmStatic
    fun onClick(view: View, block: (View) -> Unit) = setOnClick(view, block)

    @JvmStatic
    fun setOnSafeClick(view: View, block: (View) -> Unit) {
        // Each call builds a new DebouncedClickListener, so every view keeps its own 500 ms
        // window.
        view.setOnClickListener(DebouncedClickListener(SINGLE_CLICK_INTERVAL, block))
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun setVisible(view: View) = show(view)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Opens this app's page in the system settings (where its permissions are granted). */
    @JvmStatic
    @JvmOverloads
    fun appPermissionSettings(context: Context = GlobalContext.get().get()) {
        // The "package" URI names this app; the details page needs it to know which app to open.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // The context may be the application context from Koin, and starting an activity from
        // outside an activity needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
