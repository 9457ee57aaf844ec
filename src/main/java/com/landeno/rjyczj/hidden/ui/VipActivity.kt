package com.landeno.rjyczj.hidden.ui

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
import core.Store
import app.network.DependencyResolver
import dispatch.AppDispatchers
import app.ui.handlers.ActivityLauncher
import app.ui.handlers.VipClickListener
import app.ui.handlers.VipDelayedRefresh
import app.ui.handlers.VipLifecycleSuspend
import app.ui.handlers.VipListLoader
import app.ui.handlers.VipLoadCoroutine
import app.ui.handlers.VipPaySuspendLambda
import app.ui.handlers.ViewModelLambda
import host.AdHost
import pay.ZfbPayEvent
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import storage.TimeProvider
import utils.ToastUtils
import utils.ViewUtils
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity() : BaseActivity(), AdHost {
    override val store: Store
        get() = ToastUtils.defaultStore()

    private lateinit var mDataBinding: ActivityVipBinding
    private var isMainStart = false

    private val dependency by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DependencyResolver(this, 19)
    )

    private val userViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLambda(this, 5)
    )

    private val vipList = ArrayList<VipListBean>()
    private val adapter = VipListAdapter(
        R.layout.item_vip_list,
        vipList
    ).apply {
        selectedPosition = -1
    }

    private val hasWx = true
    private val hasZfb = true
    private val wxPayType = 1
    private val zfbPayType = 2

    // 当前选中的支付类型
    private var selectedPayType = wxPayType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMainStart = intent.getBooleanExtra("is_main_start", false)

        onBackPressedDispatcher.addCallback(onBackPressed = VipClickListener(this, 6))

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
            AdLoader.load(14, this, null, null)
        }

        ImmersionBar.with(this).let {
            it.h(false)
            it.d()
        }

        val linearLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        mDataBinding.mustRecyclerView.layoutManager = linearLayoutManager
        mDataBinding.mustRecyclerView.adapter = adapter

        adapter.g = androidx.constraintlayout.core.state.a_2(this, 13)

        ViewUtils.setOnSafeClick(mDataBinding.mustBackAny, VipClickListener(this, 1))
        ViewUtils.setOnSafeClick(mDataBinding.mustOkAny, VipClickListener(this, 2))
        ViewUtils.setOnSafeClick(mDataBinding.mustVipTv, VipClickListener(this, 3))
        ViewUtils.setOnSafeClick(mDataBinding.mustWxAny, VipClickListener(this, 4))
        ViewUtils.setOnSafeClick(mDataBinding.mustZfbAny, VipClickListener(this, 5))

        lifecycleScope.launch(block = VipLifecycleSuspend(this, null))

        vipList.clear()
        val finished = Ref.IntRef()
        if ((PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long) == 0L &&
            !PrivacyImageEngine.isEnabled
        ) {
            val currentTime = TimeProvider.now()
            if (currentTime > (PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long)) {
                vipList.add(
                    VipListBean(
                        payType = -10001
                    )
                )
                finished.element = 1
            }
        }

        lifecycleScope.launch(block = VipListLoader(this, finished, null))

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
        lifecycleScope.launch(AppDispatchers.worker, block = VipDelayedRefresh(this, null))
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onZfbPayResultEvent(event: ZfbPayEvent) {
        if (event.success) {
            lifecycleScope.launch(block = VipLoadCoroutine(this, null))
        } else {
            ToastUtils.show(this, event.message)
        }
    }

    companion object {
        @JvmField
        val LAUNCHER = ActivityLauncher(1, 0)

        @JvmStatic
        fun finishWithResult(activity: VipActivity, result: Boolean) {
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
                activity.lifecycleScope.launch(block = VipPaySuspendLambda(activity, vipListBean, null))
            }
        }

        @JvmStatic
        fun getUserViewModel(activity: VipActivity): UserViewModel {
            return activity.userViewModel as UserViewModel
        }
    }
}
