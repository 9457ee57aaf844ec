package com.landeno.rjyczj.hidden.ui.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The "Mine" tab hosted in an activity, as MainActivity's pager hosts it. */
fun showMineTab(): MyFragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = MyFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}
