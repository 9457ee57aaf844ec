package com.landeno.rjyczj.hidden.ui.main

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The "Mine" tab where the app shows it: MainActivity's tab 1, opened from its tab bar (home, spacer, mine). */
fun showMineTab(): MyFragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.tabBar.getChildAt(2).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    while (shadowOf(main).nextStartedActivity != null) Unit // what the start-up flow opened
    return main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
}
