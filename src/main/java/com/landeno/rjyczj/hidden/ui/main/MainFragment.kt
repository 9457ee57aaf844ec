/*
 * Shows a four-column grid of apps, a banner carousel and an ad slot, and keeps them in step with
 * EventBus events. Once the view exists it registers for events, hands this fragment to the click
 * handlers, and fills iconIds before initBanner builds the carousel from that list. Each resume
 * launches mainLoadLauncher, and reloads the ad if a VIP change set adPending. A VIP change
 * rebuilds the banner list, and the fragment leaves EventBus in onDestroy.
 */
package com.landeno.rjyczj.hidden.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdLoader
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.FragmentMainBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter
import app.dialog2.AppUtils
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import app.dialog2.AppStateHolder
import app.dialog2.showPreviewDialog
import events.AddApplicationEvent
import events.VipChangeEvent
import app.action.MainClickListener
import app.action.MainNavClickHandler
import app.action.mainLoadLauncher
import app.manager.AdManager
import app.ui.handlers.SwitchLambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.launch
import app.item.AppItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.Koin
import app.util2.ToastUtils
import app.util.ViewUtils
import app.util.invisible
import app.util.setOnClick
import app.util.visible

class MainFragment : BaseFragment(), KoinComponent {
    
    // 视图绑定实例
    lateinit var mDataBinding: FragmentMainBinding

    // 轮播适配器
    lateinit var mBannerAdapter: BannerImageAdapter<Int>

    // VIP 失效后在恢复时重新加载广告
    var adPending = false

    /**
     * Lazy so the ad manager (channel) is looked up on first use, after the fragment exists,
     * rather than during construction.
     */
    @JvmField
    val helper = lazy { get<AdManager>() }

    // 应用列表适配器
    @JvmField
    val appAdapter = MainAddApplicationAdapter()
    
    // 轮播图资源ID列表
    val iconIds = ArrayList<Int>()

    /**
     * Returns the global Koin container, so get<AdManager>() inside helper resolves from the
     * app-wide definitions.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    // 加载广告
    override fun loadData() {
        // Fills the mustAdFl container; onResume makes the same call again when adPending is set.
        AdLoader.loadAd(requireActivity(), mDataBinding.mustAdFl)
    }

    // 初始化轮播图
    fun initBanner() {
        // A new adapter is built on every call, so callers refill iconIds first and then call this
        // to show the new banner set.
        mBannerAdapter = object : BannerImageAdapter<Int>(iconIds) {
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data).fitCenter().into(holder.imageView)
            }
        }
        mDataBinding.banner
            .setAdapter(mBannerAdapter)
            .addBannerLifecycleObserver(activity)
            .setBannerGalleryEffect(7, 8, 1f)
            .setIndicator(mDataBinding.indicator, false)
        // One MainClickListener, holding this fragment, handles banner taps.
        mBannerAdapter.setOnBannerListener(MainClickListener(this))
    }


    // 刷新数据
    fun refreshData() {
        // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            mainLoadLauncher(this@MainFragment)
        }
    }

    // 监听到添加事件，弹出提示，添加应用
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddApplicationEvent(event: AddApplicationEvent) {
        val entity = event.entity
        // The icon is looked up by package name; the dialog's onDelete passes the entity to
        // SwitchLambda with 6 and an empty lambda.
        val appIcon = AppUtils.getAppIcon(requireContext(), entity.packageName)
        showPreviewDialog(requireActivity(), appIcon, entity.name, onDelete = {
            SwitchLambda(6, entity, this)({})
        })
    }

    // 创建视图绑定实例
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = FragmentMainBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroy() {
        // Registration happens in onViewCreated, so this check covers a fragment destroyed before
        // its view was created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    // 恢复时刷新列表
    override fun onResume() {
        super.onResume()
        // adPending is set only by onVipChangeEvent for a non-VIP event; clearing it after the
        // load makes the reload happen once.
        refreshData()
        // VIP 失效后重新加载广告
        if (adPending) {
            AdLoader.loadAd(requireActivity(), mDataBinding.mustAdFl)
            adPending = false
        }
    }

    // 视图创建后初始化
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 注册 EventBus 总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard prevents a second registration when the view is recreated, because
            // unregistering waits for onDestroy.
            EventBus.getDefault().register(this)
        }

        // 初始化 RecyclerView 网格布局
        mDataBinding.recyclerView.apply {
            // Four columns per row.
            layoutManager = GridLayoutManager(this@MainFragment.requireContext(), 4)
            adapter = appAdapter.apply {
                // 设置列表点击监听
                setOnItemClickListener(MainClickListener(this@MainFragment))
                setOnItemLongClickListener(MainClickListener(this@MainFragment))
                setOnItemChildClickListener(MainClickListener(this@MainFragment))
            }
        }

        // 轮播图资源ID列表
        iconIds.clear()
        iconIds.add(R.drawable.app_banner_01)
        // The first read of helper.value performs the lazy AdManager lookup. Example: a channel
        // other than "003" with a non-VIP user gives banners 01, 02, 03, 04, 05, five in all.
        if (helper.value.channel != "003") {
            iconIds.add(R.drawable.app_banner_02)
        } else {
            // 003 渠道隐藏更换图标与帮助入口
            mDataBinding.mustChangeIconAny.invisible()
            // On channel "003" banner 02 is dropped, and these views are swapped once here;
            // onVipChangeEvent does not touch them again.
            mDataBinding.mustChangeIcon003Any.visible()
            mDataBinding.mustHelpAny.invisible()
        }
        iconIds.add(R.drawable.app_banner_03)
        iconIds.add(R.drawable.app_banner_04)
        // 非 VIP 显示第五张轮播
        if (!PrivacyImageEngine.isVip()) {
            iconIds.add(R.drawable.app_banner_05)
        }
        // VIP 未到期但未启用时同样显示
        if (PrivacyImageEngine.hasUnexpiredVip() && !PrivacyImageEngine.vipEnabled) {
            iconIds.add(R.drawable.app_banner_05)
        }

        // 初始化轮播图适配器
        initBanner()

        // 设置点击事件
        mDataBinding.mustHelpAny.setOnClick(MainNavClickHandler(this, 0))
        mDataBinding.mustPasswordSetAny.setOnClick(MainNavClickHandler(this, 1))
        mDataBinding.mustChangeIconAny.setOnClick(MainNavClickHandler(this, 2))

        mDataBinding.mustPrivacySpaceAny.setOnClick {
            ViewUtils.appPermissionSettings()
        }
    }

    // 处理 VIP 状态变更事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(event: VipChangeEvent) {
        // 重新构建轮播图列表
        iconIds.clear()
        iconIds.add(R.drawable.app_banner_01)
        if (helper.value.channel != "003") {
            iconIds.add(R.drawable.app_banner_02)
        }

        iconIds.add(R.drawable.app_banner_03)
        iconIds.add(R.drawable.app_banner_04)
        // A non-VIP event adds banner 05 and sets adPending, so the next onResume reloads the ad.
        if (!event.isVip) {
            iconIds.add(R.drawable.app_banner_05)
            adPending = true
        } else {
            val time = AppStateHolder.now()
            // The due time defaults to 0L when unstored, so time <= dueTime fails for any positive
            // now and banner 05 is not added.
            val dueTime = PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long
            // VIP 未到期但未启用时显示第五张轮播
            if (time <= dueTime && !PrivacyImageEngine.vipEnabled) {
                iconIds.add(R.drawable.app_banner_05)
            }
            // VIP 用户移除所有广告
            mDataBinding.mustAdFl.removeAllViews()
        }
        // 重新初始化轮播图
        initBanner()
    }

    // 伴生静态代码块
    companion object {

        const val initialIndex = 0

        // 启动指定应用
        fun launchApp(reference: MainFragment, item: AppItem) {
            val packageManager = reference.requireContext().packageManager
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, which leads to the toast below.
            val launchIntent = packageManager.getLaunchIntentForPackage(item.entity.packageName)
            if (launchIntent != null) {
                reference.startActivity(launchIntent)
            } else {
                ToastUtils.showToast(reference, "手机应用已卸载无法使用")
            }
        }
    }
}
