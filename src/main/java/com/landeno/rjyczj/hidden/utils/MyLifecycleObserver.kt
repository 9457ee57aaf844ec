package com.landeno.rjyczj.hidden.utils

import app.manager.AdManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog2.AppUtils
import app.dialog2.EntryPassword
import app.dialog2.PreferenceStore
import app.model.ModeDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 应用程序生命周期观察
 */
class MyLifecycleObserver(private val context: Context) :
    DefaultLifecycleObserver, KoinComponent {

    private val adManager by inject<AdManager>()

    /**
     * Each time the app comes back to the foreground, an entry password that is set but not yet
     * entered in this session shows the calculator screen. Channel "003" skips this.
     */
    override fun onStart(owner: LifecycleOwner) {
        Log.e("xgx-MyLifecycleObserver", " -> onStart")
        if (EntryPassword.hasEntryPassword() && !EntryPassword.isCurInputEntryPassword()) {
            if (adManager.channel != "003") {
                ModeDispatcher.openCalculator(context, isFromLauncher = true)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.e("xgx-MyLifecycleObserver", " -> onStop")
        // Clearing the flag here makes the next onStart ask for the password again.
        EntryPassword.setCurInputEntry(false)
        // An empty lastResult means no icon change is pending. A chosen icon is applied only when
        // the app goes to the background.
        if (AppUtils.lastResult.isNotEmpty()) {
            if (AppUtils.lastResult != "normal") {
                // Every choice except "normal" shows the toast.
                Toast.makeText(context, "icon替换已生效，10s内切换", Toast.LENGTH_SHORT).show()
            }
            val componentName = AppUtils.lastResult
            // The chosen name is saved in PreferenceStore before any component is toggled.
            PreferenceStore.put(componentName, "KEY_CUR_COMPONENT_NAME")
            val componentName1 = ComponentName(context, "com.landeno.rjyczj.hidden.ui.LauncherActivity")
            val componentName3 = ComponentName(context, "com.landeno.rjyczj.hidden.icon_1")
            val componentName4 = ComponentName(context, "com.landeno.rjyczj.hidden.icon_2")
            val componentName5 = ComponentName(context, "com.landeno.rjyczj.hidden.icon_3")
            val componentName6 = ComponentName(context, "com.landeno.rjyczj.hidden.icon_4")
            val componentName7 = ComponentName(context, "com.landeno.rjyczj.hidden.icon_5")
            val componentName8 = ComponentName(context, "com.landeno.rjyczj.hidden.icon_6")
            val packageManager = context.packageManager
            // All seven launcher entries are disabled first, so at most one is enabled afterwards.
            // DONT_KILL_APP keeps the process alive while the launcher updates.
            packageManager.setComponentEnabledSetting(
                componentName1,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                componentName3,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                componentName4,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                componentName5,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                componentName6,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                componentName7,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                componentName8,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            // "normal" selects LauncherActivity. Any other value must equal one alias class name
            // exactly. A value that matches no branch leaves all seven entries disabled.
            when (componentName) {
                "normal" -> {
                    packageManager.setComponentEnabledSetting(
                        componentName1,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                componentName3.className -> {
                    packageManager.setComponentEnabledSetting(
                        componentName3,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                componentName4.className -> {
                    packageManager.setComponentEnabledSetting(
                        componentName4,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                componentName5.className -> {
                    packageManager.setComponentEnabledSetting(
                        componentName5,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                componentName6.className -> {
                    packageManager.setComponentEnabledSetting(
                        componentName6,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                componentName7.className -> {
                    packageManager.setComponentEnabledSetting(
                        componentName7,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                componentName8.className -> {
                    packageManager.setComponentEnabledSetting(
                        componentName8,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
            // Resetting here stops a later onStop from applying the same switch again.
            AppUtils.lastResult = ""
        }
    }
}
