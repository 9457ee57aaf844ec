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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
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


    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun signOutClearsTheSessionOnTheServerAndHere() {
        val vm = GlobalContext.get().get<UserViewModel>()
        // off the main thread, whose looper the requests' success handlers need
        val sent = vm.viewModelScope.async(Dispatchers.IO) { vm.sendSmsCode("13812345678") }
        waitFor { sent.isCompleted }
        val call = vm.viewModelScope.async(Dispatchers.IO) { vm.phoneLogin("13812345678", server.sentCode("13812345678")!!) }
        waitFor { call.isCompleted }
        val login = call.getCompleted() as ApiSuccess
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
        // the phone user's session is gone here (a tourist may take its place)
        assertTrue(stored()[UserDataStore.tokenKey] != token)
    }
}
