/*
 * Runs the VIP purchase page: a horizontal list of plans from VipListAdapter, plus WeChat and
 * Alipay rows that pick the payment type. The pay and back buttons, like those rows, route their
 * taps through VipClickListener with a per-button index. Plans load in vipListLoader, sometimes
 * after a trial row added here, and payment starts in startPay. An Alipay result arrives as a
 * ZfbPayEvent over EventBus and reloads through vipLoadCoroutine on success. The page closes
 * through finishWithResult, which returns act_result only when it was opened with is_main_start.
 */
package com.landeno.rjyczj.hidden.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.landeno.android.repository.network.api.model.VipListBean
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.ActivityVipBinding
import com.landeno.rjyczj.hidden.ui.adapter.VipListAdapter
import app.ads.AdLoader
import app.network.DependencyResolver
import app.ui.handlers.ActivityLauncher
import app.ui.handlers.VipClickListener
import app.ui.handlers.VipClickAction
import app.ui.handlers.vipDelayedRefresh
import app.ui.handlers.vipLifecycleSuspend
import app.ui.handlers.vipListLoader
import app.ui.handlers.vipLoadCoroutine
import app.ui.handlers.vipPaySuspendLambda
import app.ui.handlers.ViewModelLambda
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import pay.ZfbPayEvent
import app.dialog2.AppStateHolder
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import app.util2.ToastUtils
import app.util.ViewUtils
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity() : BaseActivity(), KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    lateinit var mDataBinding: ActivityVipBinding
    /**
     * Set from the is_main_start extra; finishWithResult uses it to decide whether a result is
     * handed back.
     */
    private var isMainStart = false

    val dependency = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DependencyResolver(this, 19)
    )

    /**
     * Created on first use from ViewModelLambda index 5 and cast. The lazy is not thread-safe, so
     * touch it only on the main thread.
     */
    val userViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) { ViewModelLambda(this, 5).invoke() as UserViewModel }

    private val vipList = ArrayList<VipListBean>()
    val adapter = VipListAdapter(
        R.layout.item_vip_list,
        vipList
    ).apply {
        // -1 means no plan is selected until the user taps one.
        selectedPosition = -1
    }

    /**
     * With both flags true, onCreate starts with the WeChat row selected and wxPayType chosen.
     */
    private val hasWx = true
    private val hasZfb = true
    val wxPayType = 1
    val zfbPayType = 2

    // 当前选中的支付类型
    var selectedPayType = wxPayType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMainStart = intent.getBooleanExtra("is_main_start", false)

        // Back presses go to VipClickListener index 6 instead of the default finish.
        onBackPressedDispatcher.addCallback { VipClickListener(this@VipActivity, 6).invoke(this) }

        val inflate = ActivityVipBinding.inflate(
            layoutInflater
        )
        mDataBinding = inflate
        setContentView(inflate.root)

        if (!hasWx) {
            ViewUtils.hide(mDataBinding.mustWxAny)
        } else {
            mDataBinding.mustWxAny.isSelected = true
            selectedPayType = wxPayType
        }

        if (!hasZfb) {
            ViewUtils.hide(mDataBinding.mustZfbAny)
        } else {
            if (!hasWx) {
                mDataBinding.mustZfbAny.isSelected = true
                selectedPayType = zfbPayType
            }
        }

        if (intent.getBooleanExtra("isShowInterstitialAd", false)) {
            // The ad loads only when the opener asks for it with isShowInterstitialAd.
            AdLoader.load(14, this, null, null)
        }

        ImmersionBar.with(this).let {
            it.statusBarDarkFont(false)
            it.init()
        }

        val linearLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        mDataBinding.mustRecyclerView.layoutManager = linearLayoutManager
        mDataBinding.mustRecyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position -> onPlanClick(position) }

        ViewUtils.setOnSafeClick(mDataBinding.mustBackAny) { VipClickListener(this, 1).invoke(it) }
        ViewUtils.setOnSafeClick(mDataBinding.mustOkAny) { VipClickListener(this, 2).invoke(it) }
        ViewUtils.setOnSafeClick(mDataBinding.mustVipTv) { VipClickListener(this, 3).invoke(it) }
        ViewUtils.setOnSafeClick(mDataBinding.mustWxAny) { VipClickListener(this, 4).invoke(it) }
        ViewUtils.setOnSafeClick(mDataBinding.mustZfbAny) { VipClickListener(this, 5).invoke(it) }

        lifecycleScope.launch { vipLifecycleSuspend(this@VipActivity) }

        // The trial row is offered only when no VIP due time was ever stored (0) and
        // PrivacyImageEngine.vipEnabled is off; then now() only has to exceed 0. Example: stored
        // 0, vipEnabled false and a positive now put the -10001 row first in the list, and
        // finished becomes 1 for vipListLoader.
        vipList.clear()
        val finished = Ref.IntRef()
        if ((PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long) == 0L &&
            !PrivacyImageEngine.vipEnabled
        ) {
            val currentTime = AppStateHolder.now()
            if (currentTime > (PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long)) {
                vipList.add(
                    VipListBean(
                        id = -10001
                    )
                )
                finished.element = 1
            }
        }

        lifecycleScope.launch { vipListLoader(this@VipActivity, finished) }

        // EventBus throws when one subscriber registers twice, hence the check. onDestroy
        // unregisters before super, so no event reaches a destroyed page.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the IO dispatcher on every resume, including a return from a payment app.
        lifecycleScope.launch(Dispatchers.IO) { vipDelayedRefresh(this@VipActivity) }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Delivered on the main thread. Success reloads VIP state through vipLoadCoroutine; failure
     * only shows the event's message and keeps the page open.
     */
    fun onZfbPayResultEvent(event: ZfbPayEvent) {
        if (event.success) {
            lifecycleScope.launch { vipLoadCoroutine(this@VipActivity) }
        } else {
            ToastUtils.show(this, event.message)
        }
    }

    /**
     * Selects the tapped plan; the one-day trial row (id -10001) is claimed through a reward ad,
     * whose result code VipClickListener 0 reads.
     */
    fun onPlanClick(position: Int) {
        adapter.selectedPosition = position
        // A full refresh redraws every row, so the old selection loses its highlight.
        adapter.notifyDataSetChanged()
        if (adapter.getSelectedItem()?.id == -10001) {
            AdLoader.showRewardAd(this, VipClickAction(this, 0)) { code -> VipClickListener(this, 0).invoke(code) }
        }
    }

    /** The payment went through: the page closes, telling its caller that the user is VIP now. */
    fun showPaySuccess(isVip: Boolean) = finishWithResult(this, isVip)

    companion object {
        @JvmField
        val LAUNCHER = ActivityLauncher(1, 0)

        /** The VIP page's launcher, as other screens name it. */
        @JvmStatic
        val launcher: ActivityLauncher get() = LAUNCHER

        @JvmStatic
        fun finishWithResult(activity: VipActivity, result: Boolean) {
            // Callers that did not open the page with is_main_start get no result intent, only the
            // finish.
            if (activity.isMainStart) {
                val intent = Intent()
                intent.putExtra("act_result", result)
                activity.setResult(RESULT_OK, intent)
            }
            activity.finish()
        }

        @JvmStatic
        fun startPay(activity: VipActivity, vipListBean: VipListBean) {
            if (!activity.hasWx && !activity.hasZfb) {
                ToastUtils.show(activity, "APP未配置支付方式")
            } else {
                // The payment runs in the page's lifecycleScope, so it is cancelled if the page is
                // destroyed.
                activity.lifecycleScope.launch { vipPaySuspendLambda(activity, vipListBean) }
            }
        }

        /** Opens the VIP page; isMainStart asks it to hand back act_result when it closes. */
        @JvmStatic
        fun start(context: Context, isMainStart: Boolean) {
            context.startActivity(Intent(context, VipActivity::class.java).putExtra("is_main_start", isMainStart))
        }

        // launch and showIfNeeded both just call start; neither checks any VIP state first.
        @JvmStatic
        fun launch(context: Context, isMainStart: Boolean) = start(context, isMainStart)

        @JvmStatic
        fun showIfNeeded(context: Context, isMainStart: Boolean) = start(context, isMainStart)
    }
}
