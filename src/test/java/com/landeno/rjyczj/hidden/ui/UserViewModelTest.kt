package com.landeno.rjyczj.hidden.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.di2.UserSession
import app.dialog2.AppStateHolder
import app.dialog2.TimeSyncLauncher
import app.network.ApiError
import app.network.ApiSuccess
import app.store.UserDataStore
import app.store.WxAppHolder
import appserver.AppServer
import com.landeno.android.repository.network.api.model.CreateOrderResponse
import com.landeno.android.repository.network.api.model.NoteListResponse
import com.landeno.android.repository.network.api.model.PaymentOrderResponse
import com.landeno.android.repository.network.api.model.VipListResponse
import com.landeno.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * UserViewModel resolved from Koin as a screen gets it, against the server stand-in. Koin, the
 * ad layer and the user session start as App.onCreate starts them, with "host" pointed at the
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserViewModelTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        startLikeApp(server)
        GlobalContext.get().get<UserSession>()
        // With no token stored, the session registers a tourist by itself.
        waitFor { !stored()[UserDataStore.tokenKey].isNullOrEmpty() }
    }

    @After
    fun tearDown() = stopLikeApp(server)

    private fun viewModel() = GlobalContext.get().get<UserViewModel>()

    private fun stored() = runBlocking { (GlobalContext.get().get<WxAppHolder>() as UserDataStore).dataStore.data.first() }

    @Test
    fun startRegistersATouristAndKeepsIt() {
        val vm = viewModel()
        vm.viewModelScope.launch { vm.userState.collect {} }
        val token = stored()[UserDataStore.tokenKey]
        waitFor { vm.userState.value?.token == token && app.dialog2.UserSession.userInfo?.token == token }
        assertTrue(vm.userState.value!!.isTouristLogin())
        // The next call is signed with that token: the server knows the user.
        assertTrue(runBlocking { vm.api.userInfo() } is ApiSuccess)
        // Every call carries the install's deviceId: registering again gives the same tourist.
        val again = runBlocking { vm.api.registerTourist() } as ApiSuccess
        assertEquals(vm.userState.value!!.id, (again.data as UserInfoResponse).id)
    }

    @Test
    fun phoneLoginRejectsAWrongCode() {
        val vm = viewModel()
        assertTrue(runBlocking { vm.sendSmsCode("13812345678") } is ApiSuccess)
        val code = server.sentCode("13812345678")!!
        val wrong = runBlocking { vm.phoneLogin("13812345678", code.reversed() + "9") }
        assertEquals(400, (wrong as ApiError).error.code)
        assertTrue(runBlocking { vm.phoneLogin("13812345678", code) } is ApiSuccess)
        waitFor { stored()[UserDataStore.mobileKey] == "13812345678" }
    }

    @Test
    fun orderStaysUnpaidUntilPaid() {
        val vm = viewModel()
        val plan = (runBlocking { vm.vipList() } as ApiSuccess).data as VipListResponse
        val order = runBlocking { vm.noteRequestTask(plan.list!![0].id.toString(), "1") } as ApiSuccess
        val orderNo = (order.data as CreateOrderResponse).order_no!!
        val unpaid = runBlocking { vm.userSettingSaver(orderNo, "1") } as ApiSuccess
        assertEquals(false, (unpaid.data as PaymentOrderResponse).paid)
        server.markPaid(orderNo)
        assertTrue(runBlocking { vm.api.userInfo() } is ApiSuccess)
        waitFor { stored()[UserDataStore.isVipKey] == true }
    }

    @Test
    fun timeSyncTakesTheServersClock() {
        server.clock = { 1_700_000_000_000L }
        var finished = false
        runBlocking { TimeSyncLauncher { finished = true }.run() }
        assertTrue(finished)
        assertEquals(1_700_000_000_000L, AppStateHolder.offsetMillis)
        AppStateHolder.offsetMillis = 0L
    }

    @Test
    fun noteCreatedThenListed() {
        val vm = viewModel()
        assertTrue(runBlocking { vm.addNote("买牛奶", null) } is ApiSuccess)
        val list = runBlocking { vm.userModelLoader() } as ApiSuccess
        assertEquals("买牛奶", (list.data as NoteListResponse).list!!.single().content)
    }
}
