/*
 * Shows a mixed RecyclerView list of header sections, footer sections and ad slots, and picks each
 * row's layout from the runtime type of its entry. Header and footer rows each hold a nested
 * AddApplicationChildAdapter. Every child adapter reads the same selectedItems list, and clicks on
 * its children go through AddApplicationClickListener back to onChildItemClick. Ad rows keep their
 * progress in an AdState. A ready view is attached directly, an ad object without a view goes to
 * AdLoader.showAd, and an untouched state starts AdLoader.loadAd.
 */
package com.landeno.rjyczj.hidden.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import bean.AddApplicationBean
import bean.AddApplicationCollector
import bean.AdState
import app.dialog.NetworkStateMonitor
import app.dialog2.AppUtils
import app.dialog2.UserSession
import app.dialog2.showPreviewDialog
import app.ui.handlers.AppItemData
import entity.AppEntity
import app.model.ModeDispatcher
import com.landeno.rjyczj.hidden.R
import ui.home.AddAppCallbackHandler
import ui.home.AddApplicationClickListener
import ui.home.AdReadyStateHandler
import ui.home.AdShownStateHandler
import ui.home.AppFooterHolder
import ui.home.AppHeaderHolder
import ui.home.AppItemHolder
import ui.home.ClearAdStateAction
import ui.home.ClearAdStateCallback
import ui.home.NoOpAdReceiver

/**
 * 应用适配器
 */
class AddApplicationAdapter(@JvmField val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row data of mixed types; any entry that is neither an AddApplicationBean nor an
     * AddApplicationCollector must be an AdState, because type 0 rows are cast to it when bound.
     */
    @JvmField
    val items = ArrayList<Any>()
    /**
     * The same list is passed to every child adapter through setSelectedKeys, so header and footer
     * sections read one shared selection.
     */
    @JvmField
    val selectedItems = ArrayList<Any>()

    override fun getItemCount(): Int = items.size
    /**
     * These codes must match onCreateViewHolder: 2 gives AppHeaderHolder, 1 gives AppFooterHolder,
     * and anything else gives AppItemHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is AddApplicationBean -> 2
            is AddApplicationCollector -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AppItemHolder -> {
                val adState = items[position] as AdState
                val adContainer = holder.itemView.findViewById<ViewGroup>(R.id.fl_ad)
                // The container is cleared first, so a recycled holder does not keep showing the
                // ad of the row it was bound to before.
                adContainer?.let { container ->
                    container.removeAllViews()

                    val adObject = adState.ad
                    if (adObject?.adView != null) {
                        if (NetworkStateMonitor.isAvailable()) {
                            // 移除可能存在的旧视图
                            if (adObject != null) {
                                // An Android View can have only one parent, so the ad view is
                                // removed from whatever container last held it before addView
                                // attaches it here.
                                adObject.adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                            }
                            container.addView(adObject?.adView)
                        }
                        // The method returns whether or not the view was attached, so with no
                        // network the slot stays empty until a later bind.
                        return
                    }

                    // 已有广告对象时交由加载器展示
                    if (adObject != null) {
                        if (NetworkStateMonitor.isAvailable()) {
                            val adProvider = activity
                            // An ad object that has no view yet goes to the loader together with
                            // handlers built around this same AdState.
                            AdLoader.showAd(
                                adProvider, container, adObject,
                                AdShownStateHandler(adState), ClearAdStateAction(adState)
                            )
                        }
                        return
                    }

                    // 处理广告加载状态
                    when {
                        // The loaded, loading and failed states all leave the slot untouched, so a
                        // new request starts only while none of these flags is set.
                        adState.isLoaded -> {
                        }

                        adState.isLoading -> {
                            // 正在加载中，无需额外处理
                        }

                        adState.isFailed -> {
                        }

                        else -> {
                            // 开始新的广告加载
                            adState.isLoading = true
                            val adProvider = activity

                            // isLoading is set before this call, so binding the row again while
                            // the request is pending falls into the isLoading branch and does not
                            // start a second load.
                            AdLoader.loadAd(
                                adProvider, container,
                                NoOpAdReceiver,
                                AdReadyStateHandler(adState),
                                ClearAdStateCallback(adState)
                            )
                        }
                    }
                }
            }

            is AppFooterHolder -> {
                val collector = items[position] as AddApplicationCollector
                val footerView = holder.itemView
                val tvTitle = footerView.findViewById<TextView>(R.id.tv_title)
                val rvContent = footerView.findViewById<RecyclerView>(R.id.rv_content)

                // The footer shows no title and its child adapter starts with a null list, while
                // the header fills both from its bean.
                tvTitle?.setText(null)
                // A new child adapter is created on every bind and replaces the one left over from
                // the holder's previous use.
                val adapter = AddApplicationChildAdapter(false)
                rvContent?.let {
                    // Footer entries are laid out three per row in a grid.
                    it.layoutManager = GridLayoutManager(it.context, 3)
                    it.adapter = adapter
                }

                adapter.apply {
                    setList(null)
                    setSelectedKeys(this@AddApplicationAdapter.selectedItems)
                    for (id in intArrayOf(R.id.addView, R.id.added)) {
                        addChildClickViewIds(id)
                    }
                    // The last argument, 0, marks clicks that come from the footer; the header
                    // passes 1.
                    setOnItemChildClickListener(AddApplicationClickListener(this@AddApplicationAdapter, adapter, 0))
                }
            }

            is AppHeaderHolder -> {
                val headerBean = items[position] as AddApplicationBean
                val headerView = holder.itemView
                val tvTitle = headerView.findViewById<TextView>(R.id.tv_title)
                val rvContent = headerView.findViewById<RecyclerView>(R.id.rv_content)

                tvTitle?.text = headerBean.title
                val adapter = AddApplicationChildAdapter(true)
                rvContent?.let {
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.adapter = adapter
                }

                // The header's child list comes from the bean's keys and is shown as a single
                // vertical column.
                adapter.setList(headerBean.keys)
                adapter.setSelectedKeys(selectedItems)
                adapter.addChildClickViewIds(R.id.addView, R.id.added)
                adapter.setOnItemChildClickListener(AddApplicationClickListener(this@AddApplicationAdapter, adapter, 1))
            }
        }
    }

    /**
     * Receives a child adapter and a position in its data; the entry at that position must be
     * AppItemData.
     */
    fun onChildItemClick(adapter: AddApplicationChildAdapter, index: Int) {
        val item = adapter.data[index] as AppItemData
        // A missing package name or label becomes an empty string, and the current time in
        // milliseconds is stored with the entity.
        val pkg = AppEntity(item.packageName ?: "", item.name ?: "", System.currentTimeMillis())
        val userInfo = UserSession.userInfo
        val activity = this.activity
        // A tourist login is sent to the login screen instead of the preview; when userInfo is
        // null, the preview is still shown.
        if (userInfo != null && userInfo.isTouristLogin()) {
            ModeDispatcher.openLoginWithDefaults(activity)
        } else {
            val packageName = pkg.packageName
            val icon = AppUtils.getAppIcon(activity, packageName)
            val listener = AddAppCallbackHandler(pkg, this, adapter)
            // Confirming the preview runs the AddAppCallbackHandler with an empty lambda; the
            // handler was built with the entity, this adapter and the clicked child adapter.
            showPreviewDialog(activity, icon, pkg.name) { listener {} }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewTypeInt: Int
    ): RecyclerView.ViewHolder {
        return when (viewTypeInt) {
            1 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_frag_menu_app_footer, parent, false)
                AppFooterHolder(view)
            }

            2 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_frag_menu_app_header, parent, false)
                AppHeaderHolder(view)
            }

            else -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_frag_menu_app_item, parent, false)
                AppItemHolder(view)
            }
        }
    }
}
