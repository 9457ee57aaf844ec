/*
 * Shows the main page: a banner ad area, the app-lock state and storage usage. onCreateView
 * inflates the binding. onViewCreated then registers with EventBus, attaches the click handlers
 * and calls updateViews, which runs again on every resume. VIP status decides the banner: loadData
 * shows it when there is no VIP access. A VIP-change event either hides it at once or sets a flag
 * so that onResume shows it again. The EventBus registration lasts until onDestroy.
 */
package com.landeno.rjyczj.hidden.ui.dralalix

import app.dralalix.util.KoinServiceProvider
import app.dralalix.util.MainFragmentClickListener
import app.manager.AdManager
import app.ads.AdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.XXPermissions
import com.landeno.rjyczj.hidden.databinding.FragmentDralalixMainBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import app.dialog2.AppStateHolder
import app.dialog2.EntryPassword
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import events.VipChangeEvent
import org.greenrobot.eventbus.EventBus as EventBusSource
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import app.util2.ToastUtils
import app.util.ViewUtils
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.Koin

class DralalixMainFragment : BaseFragment(), KoinComponent {

    /**
     * Lateinit, so it must be assigned in onCreateView before onViewCreated, onResume or an event
     * handler reads it.
     */
    lateinit var mDataBinding: FragmentDralalixMainBinding

    /**
     * Set when VIP is lost and cleared after onResume reloads the banner, so the banner is loaded
     * once per loss.
     */
    private var pendingAdRefresh = false
    /**
     * Resolved on first access under a lock; updateViews reads it.
     */
    val helperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 1))
    val lazyPermissionHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 2))

    /**
     * Koin lookups for this component go through the container held by ToastUtils.
     */
    override fun getKoin(): Koin {
        return ToastUtils.getKoin()
    }

    override fun loadData() {
        // Access holds if the permanent flag is set or the current time has not passed the stored
        // due time; with no stored value the default 0L makes only the flag count for any positive
        // time. Example: due 1000, now 900 gives access and no banner.
        val hasVipAccess = PrivacyImageEngine.vipEnabled ||
            AppStateHolder.now() <= (PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long)
        if (!hasVipAccess) {
            ViewUtils.visible(mDataBinding.flAd)
            AdLoader.showBanner(requireActivity(), mDataBinding.flAd)
        }

    }

    fun updateViews() {
        // Forces the lazily provided ad manager to be resolved
        (helperLazy.value as AdManager).javaClass
        if ("003" == "003") {
            ViewUtils.gone(mDataBinding.mustHelpAny)
        }


        val hasEntryPassword = EntryPassword.hasEntryPassword()
        if (hasEntryPassword) {
            // The icon and label switch together on whether an entry password exists, so they
            // always agree.
            mDataBinding.ivPassword.setImageResource(2131231098)
            mDataBinding.tvLockState.text = "应用加密中"

        } else {
            mDataBinding.ivPassword.setImageResource(2131231100)
            mDataBinding.tvLockState.text = "应用未加密"
        }

        // Storage is only filled in when all-files access is granted; otherwise the bar and label
        // keep their layout values.
        if (XXPermissions.isGranted(
                requireContext(),
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        ) {
            val file = requireContext().filesDir
            // Integer division truncates to whole GiB; 40.5 free and 119.8 total give 40 and 119,
            // so the label shows 79G/119G.
            val freeSpace: Long = file.freeSpace / 1024 / 1024 / 1024
            val totalSpace: Long = file.totalSpace / 1024 / 1024 / 1024
            // Runs on the fragment's lifecycle scope, so the view writes stop once the lifecycle
            // is destroyed.
            lifecycleScope.launch {
                val usedSpace = totalSpace - freeSpace
                mDataBinding.progressStorage.max = totalSpace.toInt()
                mDataBinding.progressStorage.progress = usedSpace.toInt()
                mDataBinding.tvStorage.text = "${usedSpace}G/${totalSpace}G"
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentDralalixMainBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBusSource.getDefault().isRegistered(this)) EventBusSource.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // A banner hidden by a VIP event is only shown again once the page resumes.
        if (pendingAdRefresh) {
            ViewUtils.visible(mDataBinding.flAd)
            AdLoader.showBanner(requireActivity(), mDataBinding.flAd)
            pendingAdRefresh = false
        }
        updateViews()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded because the view can be recreated while the instance lives, and unregistering
        // happens only in onDestroy.
        if (!EventBusSource.getDefault().isRegistered(this)) EventBusSource.getDefault().register(this)

        // Each view gets a listener with its own index.
        ViewUtils.setOnClick(mDataBinding.mustHelpAny, MainFragmentClickListener(this, 0))
        ViewUtils.setOnClick(mDataBinding.mustVipAny, MainFragmentClickListener(this, 1))
        ViewUtils.setOnClick(mDataBinding.mustPasswordAny, MainFragmentClickListener(this, 2))
        ViewUtils.setOnClick(mDataBinding.mustSdcardAny, MainFragmentClickListener(this, 3))
        ViewUtils.setOnClick(mDataBinding.ivPassword, MainFragmentClickListener(this, 4))
        updateViews()
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(vipChangeEvent: VipChangeEvent) {
        if (!vipChangeEvent.vip) {
            pendingAdRefresh = true
        } else {
            mDataBinding.flAd.removeAllViews()
            ViewUtils.gone(mDataBinding.flAd)
        }

    }
}
