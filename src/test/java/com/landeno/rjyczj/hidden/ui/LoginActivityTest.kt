package com.landeno.rjyczj.hidden.ui

import android.os.Looper
import android.content.Intent
import android.content.pm.PackageInfo
import app.store.UserDataStore
import com.landeno.rjyczj.hidden.ui.main.showMineTab
import com.landeno.rjyczj.hidden.wxapi.WXEntryActivity
import events.LoginSuccessEvent
import testsupport.offMain
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import testsupport.AppTest
import testsupport.waitFor

/** Phone login on LoginActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTest() {
    /**
     * Filled by EventBus; JUnit makes a new instance per test, so each test starts with an empty
     * list.
     */
    private val events = ArrayList<LoginSuccessEvent>()

    @Subscribe
    fun onLogin(event: LoginSuccessEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        // Registered per test and unregistered after, so one test's logins never reach another's
        // list.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun start(intent: Intent? = null): LoginActivity {
        signedIn() // the start's tourist
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // One second of looper time lets the activity's start-up work run before any input.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return activity
    }

    /**
     * Waits for both the server's record of the code and the button's countdown (canSendCode
     * false).
     */
    private fun LoginActivity.sendCode(phone: String): String {
        binding.etPhone.setText(phone)
        binding.mustCodeTv.performClick()
        waitFor { server.sentCode(phone) != null && !canSendCode }
        return server.sentCode(phone)!!
    }

    @Test
    fun phoneLoginSavesTheUserAndShowsItOnTheMineTab() {
        val activity = start()
        val code = activity.sendCode("13812345678")
        // the countdown runs on the send-code button
        assertTrue(activity.binding.mustCodeTv.text.toString().matches(Regex("\\d+S")))
        activity.binding.etVerCode.setText(code)
        activity.binding.mustAgreeCheckBox.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.binding.mustLoginAny.performClick()

        waitFor { activity.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // Exactly one event per login.
        assertEquals(1, events.size)
        waitFor { stored()[UserDataStore.mobileKey] == "13812345678" }
        assertFalse(stored()[UserDataStore.tokenKey].isNullOrEmpty())

        val mine = showMineTab()
        waitFor { mine.mDataBinding.userNameTv.text.toString() == "13812345678" }
        // A non-VIP user sees the join-VIP tip.
        assertEquals("开通会员享特权", mine.mDataBinding.vipTipTv.text.toString())
    }

    @Test
    fun loginFromTheVipEntryGoesOnToTheVipScreen() {
        val application = RuntimeEnvironment.getApplication()
        // isOpenVip true: once the login finishes, VipActivity is started.
        val activity = start(Intent(application, LoginActivity::class.java).putExtra("isOpenVip", true))
        activity.binding.etVerCode.setText(activity.sendCode("13812345678"))
        activity.binding.mustAgreeCheckBox.isChecked = true
        activity.binding.mustLoginAny.performClick()
        waitFor { activity.isFinishing }
        assertEquals(VipActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun uncheckedAgreementAsksFirstAndLogsNobodyIn() {
        val activity = start()
        val code = activity.sendCode("13812345678")
        activity.binding.etVerCode.setText(code)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // The agreement box is left unchecked here.
        activity.binding.mustLoginAny.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        // A dialog asks first; no login happens, no event is sent, and no mobile number is stored.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        assertTrue(events.isEmpty())
        assertNull(stored()[UserDataStore.mobileKey]?.ifEmpty { null })
        // the code was not spent: the server still holds it
        assertEquals(code, server.sentCode("13812345678"))
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        val activity = start()
        val code = activity.sendCode("13812345678")
        // Either branch gives a code different from the one sent.
        activity.binding.etVerCode.setText(if (code == "111111") "222222" else "111111")
        activity.binding.mustAgreeCheckBox.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.binding.mustLoginAny.performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(activity.isFinishing)
        assertTrue(events.isEmpty())
    }

    /** Taps 微信登录 and lets the WeChat stand-in answer the app's entry activity with its auth code. */
    private fun signInWithWechat() {
        signedIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = login.get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.binding.mustAgreeCheckBox.isChecked = true
        // Needs the agreement checked; the tap starts WXEntryActivity, and its intent carries the
        // auth code.
        activity.binding.mustLoginWxAny.performClick()
        val answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // Building the entry activity hands over the auth code, and the LoginActivity then
        // completes the login.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitFor { activity.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // The finished activity is destroyed, so a second sign-in starts from a fresh
        // LoginActivity.
        login.pause().stop().destroy() // finished: gone, as on a phone
    }

    @Test
    fun wechatSignInGivesTheDevicesWechatAccountAgainAfterSigningOut() {
        // With com.tencent.mm installed WeChat counts as present;
        // wechatSignInWithoutWechatIsRefused runs without it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        signInWithWechat()
        waitFor { stored()[UserDataStore.loginTypeKey] == 3 }
        val id = stored()[UserDataStore.idKey]
        val nickname = stored()[UserDataStore.nicknameKey]
        assertEquals(1, events.size)

        // Logout moves the stored login type away from 3; waiting on that keeps the two sign-ins
        // apart.
        offMain { GlobalContext.get().get<UserViewModel>().logout() }
        waitFor { stored()[UserDataStore.loginTypeKey] != 3 }
        signInWithWechat()
        waitFor { stored()[UserDataStore.loginTypeKey] == 3 }
        // The same device account gives back the same id and nickname.
        assertEquals(id, stored()[UserDataStore.idKey])
        assertEquals(nickname, stored()[UserDataStore.nicknameKey])
    }

    @Test
    fun wechatSignInWithoutWechatIsRefused() {
        val activity = start()
        activity.binding.mustAgreeCheckBox.isChecked = true
        activity.binding.mustLoginWxAny.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "您尚未安装微信" }
        // No WeChat: nothing is started and the activity stays open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emptyPhoneIsRefused() {
        val activity = start()
        // An empty phone number gets a toast, and no countdown starts, so canSendCode stays true.
        activity.binding.mustCodeTv.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.canSendCode)
    }
}
