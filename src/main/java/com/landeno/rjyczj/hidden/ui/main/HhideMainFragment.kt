/*
 * Builds the hidden-apps home screen from two grids. The first is a five-column grid of added apps
 * with an empty-state view. The second is a two-column list of function entries that is rebuilt on
 * every resume. onResume launches hiddenLoadLauncher, assembles the entries from the AdManager
 * channel, and re-shows the ad only if needsAdRefresh was set. The VIP badge mustVipAny is hidden
 * from stored VIP state when the view is created, and again on each VipChangeEvent, which arrives
 * through the default EventBus registered in onViewCreated and unregistered in onDestroy. Clicks
 * on both grids go to HideMainClickListener with mode 0, 1 or 2.
 */
package com.landeno.rjyczj.hidden.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.FragmentMainHhideBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import com.landeno.rjyczj.hidden.ui.adapter.HhideMainFunctionAdapter
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter
import app.ads.AdLoader
import app.action.hiddenLoadLauncher
import app.action.HideMainClickListener
import ui.home.HomeFunctionBean
import app.action.ActivityAction
import events.VipChangeEvent
import org.koin.core.component.KoinComponent
import app.item.AppItem
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import app.manager.AdManager
import app.dialog2.AppStateHolder
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import app.util2.ToastUtils
import app.util.setOnClick
import app.ui.NoNetworkView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 隐藏应用功能
 */
class HhideMainFragment : BaseFragment(), KoinComponent {

    lateinit var mDataBinding: FragmentMainHhideBinding

    /**
     * This is a Lazy, so AdManager is fetched from Koin only on the first .value read in onResume
     * and reused after that.
     */
    val settingsHolder = lazy {
        getKoin().get<AdManager>()
    }

    @JvmField
    val addApplicationAdapter = MainAddApplicationAdapter()
    @JvmField
    val functionAdapter = HhideMainFunctionAdapter()

    /**
     * These three ids are passed as the first HomeFunctionBean argument to tell the entries apart;
     * the lock entry uses 0 directly.
     */
    @JvmField
    val iconItemType = 1

    @JvmField
    val backupItemType = 2

    @JvmField
    val tutorialItemType = 3

    companion object {
        const val defaultMode = 0

        @JvmStatic
        fun launchApplication(fragment: HhideMainFragment, appItem: AppItem) {
            val pm = fragment.requireContext().packageManager
            // 获取应用 APP 的启动类
            val it = pm.getLaunchIntentForPackage(appItem.entity.packageName)
            if (it != null) {
                fragment.startActivity(it)
                return
            }
            ToastUtils.showToast(fragment, "手机应用已卸载无法使用")
        }
    }

    /**
     * 是否在OnResume中刷新广告
     */
    var needsAdRefresh: Boolean = false

    /**
     * Koin is resolved from GlobalContext, so it must already be started before settingsHolder is
     * first read; otherwise GlobalContext.get() throws.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun loadData() {
        val it = requireActivity()
        val must_ad_fl = mDataBinding.mustAdFl
        AdLoader.showAd(it, must_ad_fl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentMainHhideBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 加载应用列表
        lifecycleScope.launch { hiddenLoadLauncher(this@HhideMainFragment) }
        // 初始化掩饰应用功能列表
        val list = ArrayList<HomeFunctionBean>()
        // 密码锁
        val c1 = HomeFunctionBean(0, R.drawable.lock, "密码锁", "设置专属密码")
        list.add(c1)
        // 多图标
        val isActiveBeta = settingsHolder.value.channel == "003"
        if (!isActiveBeta) {
            val iconReplacement = "图标替换"
            val description = "设置应用图标"
            val c2 = HomeFunctionBean(iconItemType, R.drawable.replace_icons, iconReplacement, description)
            list.add(c2)
        }
        // 相册备份
        val c31 = HomeFunctionBean(backupItemType, R.drawable.photo_backup, "相册备份", "保护隐私内容")
        list.add(c31)
        // 教程说明
        if (!isActiveBeta) {
            // 教程说明
            val name = "教程说明"
            val description = "功能使用说明"
            val c32 = HomeFunctionBean(tutorialItemType, R.drawable.tutorial, name, description)
            list.add(c32)
        }
        functionAdapter.setList(list)

        // 刷新广告
        if (needsAdRefresh) {
            val it = requireActivity()
            val must_ad_fl = mDataBinding.mustAdFl
            AdLoader.showAd(it, must_ad_fl)
            needsAdRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 判断是否购买VIP
        if (PrivacyImageEngine.isVip()) {
            if (PrivacyImageEngine.hasUnexpiredVip()) {
                val isBuyTipVipAny = PrivacyImageEngine.vipEnabled
                if (isBuyTipVipAny) {
                    val mustVipAny = mDataBinding.mustVipAny
                    mustVipAny.visibility = View.INVISIBLE
                }
            } else {
                val mustVipAny = mDataBinding.mustVipAny
                mustVipAny.visibility = View.INVISIBLE
            }
        }
        // 初始化界面
        val col = 5
        val layoutManager = GridLayoutManager(requireContext(), col)
        val addApplicationRecyclerView = mDataBinding.addApplicationRecyclerView
        addApplicationRecyclerView.layoutManager = layoutManager
        addApplicationRecyclerView.adapter = addApplicationAdapter
        // 设置添加应用的空布局
        val empty = NoNetworkView(requireContext())
        empty.setMessage("暂未添加应用")
        addApplicationAdapter.setEmptyView(empty)
        // 点击多开
        addApplicationAdapter.setOnItemClickListener(HideMainClickListener(this, 0))
        // 长按多开
        addApplicationAdapter.setOnItemLongClickListener(HideMainClickListener(this, 1))
        val mustVipAny = mDataBinding.mustVipAny
        mustVipAny.setOnClick(ActivityAction(this, 12))
        // 初始化隐藏应用功能列表
        val newCol = 2
        val newLayoutManager = GridLayoutManager(requireContext(), newCol)
        val functionRecyclerView = mDataBinding.functionRecyclerView
        functionRecyclerView.layoutManager = newLayoutManager
        functionRecyclerView.adapter = functionAdapter
        // 监听功能列表的点击事件
        functionAdapter.setOnItemClickListener(HideMainClickListener(this, 2))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(event: VipChangeEvent) {
        // 隐藏VIP图标
        val mustVipAny = mDataBinding.mustVipAny
        mustVipAny.visibility = View.INVISIBLE
        // A non-VIP event only marks the ad for reload on the next onResume. A VIP event clears
        // the ad container immediately.
        if (!event.vip) {
            needsAdRefresh = true
        } else {
            val currentTimeMillis = AppStateHolder.now()
            // The stored due time defaults to 0L. With nothing stored, any current time is past
            // it, so the badge is hidden. The value is cast to Long, so a stored value of another
            // type throws here.
            val expirationTime = PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long
            if (currentTimeMillis > expirationTime || PrivacyImageEngine.vipEnabled) {
                val mustVipAny = mDataBinding.mustVipAny
                mustVipAny.visibility = View.INVISIBLE
            }
            //隐藏广告
            mDataBinding.mustAdFl.removeAllViews()
        }
    }

}
