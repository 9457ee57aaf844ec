package com.landeno.rjyczj.hidden.ui.main

import android.view.View
import app.dialog2.PreferenceStore
import app.store.UserDataStore
import app.store.WxAppHolder
import com.landeno.android.repository.network.api.model.UserInfoResponse
import testsupport.offMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTest
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
/** The "Mine" tab as MainActivity hosts it, under the app's own App (Koin, ads). */
class MyFragmentTest : AppTest() {

    @Test
    fun cacheSizeIsShownAndKeptUntilCleaned() {
        val fragment = showMineTab()
        // CLEAN_SIZE is kept in hundredths of a megabyte, so 123 shows as "1.23M". The tab stores
        // a value in 1..500 on first show.
        val size = PreferenceStore.get(0, "CLEAN_SIZE") as Int
        assertTrue(size in 1..500)
        assertEquals(String.format("%.2f", size * 0.01) + "M", fragment.mDataBinding.cleanSizeText.text.toString())
        // the same size shows again until the cache is cleaned
        assertEquals(size, showMineTab().cleanSize)
    }

    @Test
    fun cleanedCacheShowsNothingForAnHour() {
        // A clean time of now with size 0 stands for a clean just done. The tab then shows an
        // empty size.
        PreferenceStore.put(System.currentTimeMillis(), "CLEAN_TIME")
        PreferenceStore.put(0, "CLEAN_SIZE")
        assertEquals("", showMineTab().mDataBinding.cleanSizeText.text.toString())
    }

    @Test
    fun profileHeaderFollowsTheStoredUser() {
        // Cast to UserDataStore to reach saveUserInfo.
        val store = GlobalContext.get().get<WxAppHolder>() as UserDataStore
        // Waits for the start-up tourist, so the header is read after the session has a user.
        signedIn()
        val binding = showMineTab().mDataBinding
        // the tourist registered at start is asked to sign in and has nothing to sign out of
        waitFor { binding.userNameTv.text.toString() == "点击登录" }
        assertEquals(View.GONE, binding.mustLogoutAny.visibility)

        // the same tab follows the store: a VIP account with an empty number shows its id
        offMain { store.saveUserInfo(UserInfoResponse(id = 7, login_type = 2, is_vip = true, mobile = "", token = "t7")) }
        waitFor { binding.vipTipTv.text.toString() == "尊贵的会员用户享所有特权" }
        assertEquals("用户7", binding.userNameTv.text.toString())
        assertEquals(View.GONE, binding.mustVipAny.visibility)
        assertEquals(View.VISIBLE, binding.root.findViewById<View>(2131297555)!!.visibility)
        assertEquals(View.VISIBLE, binding.mustLogoutAny.visibility)
    }
}
