package app.store

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.landeno.rjyczj.hidden.R

/**
 * The splash screen's look: the ad container above the app's name. Koin's single (KoinModuleDeclaration
 * tag 0, DependencyResolver 14); CrashHandler hands it on to the ad layer.
 */
class SplashAdView {
    /**
     * Set by createView. Calling setup() before createView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    fun createView(activity: Activity): View {
        val root = LayoutInflater.from(activity).inflate(R.layout.splash_ad_view, null)
        // The view is inflated without a parent, so the caller attaches root. The !! make a layout
        // without these ids fail here.
        binding = Binding(root, root.findViewById<FrameLayout>(R.id.splash_ad_container)!!, root.findViewById<TextView>(R.id.splash_app_name)!!)
        return root
    }

    fun setup() {
        binding.appName.setText(R.string.app_name)
    }

    class Binding(val root: View, val splashAdContainer: FrameLayout, val appName: TextView)
}
