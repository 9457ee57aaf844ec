package com.landeno.rjyczj.hidden.ui

import android.app.Application
import android.os.Looper
import app.network.ApiSuccess
import app.store.UserDataStore
import app.store.WxAppHolder
import appserver.AppServer
import com.landeno.android.repository.network.api.model.UserInfoResponse
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.dialog.LogoutConfirmDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The personal-info screen of a phone user: sign out through its confirm dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalInformationActivityTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        startLikeApp(server)
    }

    @After
    fun tearDown() {
        stopLikeApp(server)
    }

    private fun stored() = runBlocking { (GlobalContext.get().get<WxAppHolder>() as UserDataStore).dataStore.data.first() }


    @Test
    fun signOutClearsTheSessionOnTheServerAndHere() {
        val vm = GlobalContext.get().get<UserViewModel>()
        runBlocking { vm.sendSmsCode("13812345678") }
        val login = runBlocking { vm.phoneLogin("13812345678", server.sentCode("13812345678")!!) } as ApiSuccess
        val token = (login.data as UserInfoResponse).token!!
        waitFor { stored()[UserDataStore.tokenKey] == token }

        val activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitFor { activity.binding.tvNickname.text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.binding.tvSignOut.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LogoutConfirmDialog>().single()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        dialog.requireView().findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()

        waitFor { activity.isFinishing }
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(stored()[UserDataStore.tokenKey].isNullOrEmpty())
        // the old token is no longer accepted by the server
        val detail = runBlocking { vm.api.userInfo() }
        assertTrue(detail !is ApiSuccess)
    }
}
