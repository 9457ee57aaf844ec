/*
 * Shows a profile-style screen from a data-binding layout, wires its rows to click handlers and
 * keeps an ad container in step with VIP status. On view creation it registers with the default
 * EventBus, may swap two views when the injected ad manager's welfare value matches, and shows a
 * stored clean size in megabytes. VIP change events arrive on the main thread and either empty the
 * ad container or load an ad into it, as loadData does. The binding is set in onCreateView and
 * must exist before onViewCreated, loadData or an event uses it.
 */
package com.landeno.rjyczj.hidden.ui.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoader
import com.landeno.rjyczj.hidden.databinding.FragmentMyBinding
import com.landeno.rjyczj.hidden.dialog.BaseDialogFragment
import com.landeno.rjyczj.hidden.dialog.LogoffConfirmDialog
import com.landeno.rjyczj.hidden.dialog.LogoutConfirmDialog
import com.landeno.rjyczj.hidden.ui.BaseFragment
import app.dialog2.PreferenceStore
import app.logoff.FragmentActivityProvider
import app.manager.AdManager
import ui.help.ViewModelProviderLambda
import events.VipChangeEvent
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.gone
import app.util.onClick
import app.action.MyFragmentClickHandler
import app.action.MyFragmentLaunch
import app.util.visible

class MyFragment : BaseFragment(), KoinComponent {
    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: FragmentMyBinding
    /**
     * Held in hundredths of a megabyte, so 250 is shown as "2.50M".
     */
    var cleanSize = 0
    /**
     * Epoch milliseconds read from the "CLEAN_TIME" preference.
     */
    var cleanTime = 0L

    /** The user view model of the hosting activity (MyFragmentUserCoroutine, PasswordRouteAction). */
    val lazyHelper = lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, FragmentActivityProvider(this, 4), 2))

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Resolved on first access through the Koin context that getKoin returns.
     */
    private val adManager: AdManager by inject()

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    override fun loadData() {
        AdLoader.loadAd(requireActivity(), mDataBinding.mustAdFl)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = FragmentMyBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroy() {
        // Registration happens in onViewCreated, so this check keeps the unregister paired with
        // it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if a subscriber registers twice, and onViewCreated can run again when
        // the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val welfare = adManager.welfare == "003"

        if (welfare) {
            mDataBinding.mustHelpAny.gone()

            // Either lookup can return null, so each view is changed only when it exists in the
            // layout.
            val hideView: View? = mDataBinding.root.findViewById(2131297496)
            val showView: View? = mDataBinding.root.findViewById(2131297468)
            if (hideView != null) {
                hideView.gone()
            }
            if (showView != null) {
                showView.visible()
            }

            if (showView != null) {
                showView.onClick(MyFragmentClickHandler(this@MyFragment, 12))
            }
        }

        // The default of 0L means a time that was never stored always passes the hour check below.
        cleanTime = PreferenceStore.get(0L, "CLEAN_TIME") as Long
        cleanSize = PreferenceStore.get(0, "CLEAN_SIZE") as Int
        // A new random size is only generated an hour after the last clean
        if (System.currentTimeMillis() - cleanTime >= 60 * 60 * 1000 && cleanSize == 0) {
            // The range includes both ends, so the label runs from 0.01M to 5.00M; the value is
            // saved so later visits show the same figure.
            cleanSize = (1..500).random()
            PreferenceStore.put(cleanSize, "CLEAN_SIZE")
        }

        // A size of zero shows an empty label; the format uses the default locale, so the decimal
        // mark may be a comma.
        mDataBinding.cleanSizeText.text =
            (if (cleanSize == 0) "" else String.format("%.2f", cleanSize * 0.01) + "M")

        // Each row passes its own index to the shared handler, which picks the action from it.
        mDataBinding.mustContactAny.onClick(MyFragmentClickHandler(this, 10))

        mDataBinding.mustHelpAny.onClick(MyFragmentClickHandler(this, 13))

        mDataBinding.mustCheckAny.onClick(MyFragmentClickHandler(this, 14))
        mDataBinding.mustClearAny.onClick(MyFragmentClickHandler(this, 15))
        mDataBinding.mustFeedbackAny.onClick(MyFragmentClickHandler(this, 16))
        mDataBinding.mustPolicyAny.onClick(MyFragmentClickHandler(this, 17))
        mDataBinding.mustProtocolAny.onClick(MyFragmentClickHandler(this, 18))
        mDataBinding.mustAboutAny.onClick(MyFragmentClickHandler(this, 19))

        val firstItem: View? = mDataBinding.root.findViewById(2131296654)
        // ?. skips wiring when the id is not in this layout.
        firstItem?.onClick(MyFragmentClickHandler(this, 0))
        val secondItem: View? = mDataBinding.root.findViewById(2131297330)
        secondItem?.onClick(MyFragmentClickHandler(this, 1))
        val thirdItem: View? = mDataBinding.root.findViewById(2131297332)
        thirdItem?.onClick(MyFragmentClickHandler(this, 2))
        val fourthItem: View? = mDataBinding.root.findViewById(2131297347)
        fourthItem?.onClick(MyFragmentClickHandler(this, 3))
        val fifthItem: View? = mDataBinding.root.findViewById(2131297336)
        fifthItem?.onClick(MyFragmentClickHandler(this, 24))

        // Signing out and closing the account ask first, as on the personal information screen.
        mDataBinding.mustExitAny.onClick { BaseDialogFragment.showFragment(LogoutConfirmDialog(), childFragmentManager) }
        mDataBinding.mustLogoutAny.onClick { BaseDialogFragment.showFragment(LogoffConfirmDialog(), childFragmentManager) }

        // The block runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(block = MyFragmentLaunch(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The main thread is required because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(event: VipChangeEvent) {
        val vip = event.isVip
        Log.e("CJAdSdk-xgx", vip.toString())
        if (vip) {
            // VIP users get an empty ad container; otherwise an ad is loaded again, matching
            // loadData.
            mDataBinding.mustAdFl.removeAllViews()
        } else {
            AdLoader.loadAd(requireActivity(), mDataBinding.mustAdFl)

        }
    }
}
