package com.landeno.rjyczj.hidden.ui.main

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** MainActivity as the app opens it, with what its start-up flow started taken off. */
private fun main(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // Drains every activity the start-up flow started, so a test's first nextStartedActivity is
    // the one its own click started.
    while (shadowOf(main).nextStartedActivity != null) Unit
    return main
}

/** The home tab where the app shows it: MainActivity's tab 0. */
fun showHomeTab(): HhideMainFragment = main().supportFragmentManager.fragments.filterIsInstance<HhideMainFragment>().single()

/** The "Mine" tab where the app shows it: MainActivity's tab 1, opened from its tab bar (home, spacer, mine). */
fun showMineTab(): MyFragment {
    val main = main()
    // The tab bar's children are home, spacer and mine, so index 2 is the mine tab.
    main.binding.tabBar.getChildAt(2).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
}
