package com.landeno.rjyczj.hidden.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ads.AdConfig
import app.ads.AdSdkInitializer
import app.crash.CrashHandler
import app.di2.appModules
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
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * UserViewModel resolved from Koin as a screen gets it, against the server stand-in. Koin and the
 * ad layer start as App.onCreate starts them, with "host" pointed at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserViewModelTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        // The user DataStore outlives a test in this JVM: start signed out.
        runBlocking { UserDataStore(RuntimeEnvironment.getApplication()).clear() }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            properties(mapOf("host" to server.url, "timeHost" to server.url))
            modules(appModules)
        }
        val app = RuntimeEnvironment.getApplication()
        val crashHandler = GlobalContext.get().get<CrashHandler>()
        crashHandler.initialize(app)
        AdSdkInitializer.init(app, AdConfig(crashHandler.adLoaderFactory, crashHandler.adSdkProvider, crashHandler.adManager,
            crashHandler.splashAdView, crashHandler.adEventFactory, crashHandler.adConfigOption))
        // With no token stored, the app registers a tourist by itself.
        waitFor { !stored()[UserDataStore.tokenKey].isNullOrEmpty() }
    }

    @After
    fun tearDown() {
        // Let the success handlers still running (user-info saves on the main thread) finish: a
        // DataStore edit left waiting for the main looper would block the next test's store.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        stopKoin()
        server.stop()
    }

    private fun viewModel() = GlobalContext.get().get<UserViewModel>()

    private fun stored() = runBlocking { (GlobalContext.get().get<WxAppHolder>() as UserDataStore).dataStore.data.first() }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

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
        val again = runBlocking { vm.registerTourist() } as ApiSuccess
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
