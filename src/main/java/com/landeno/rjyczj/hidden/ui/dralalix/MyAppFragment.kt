/*
 * Shows the user's app entries in a four-column grid backed by one MainAddApplicationAdapter, and
 * keeps that grid in step with VIP changes sent over EventBus. onCreateView inflates the layout
 * and builds the binding by hand. onViewCreated registers for events and wires the add button, the
 * grid and the item click and long-click handlers. Every onResume launches reloadAppListJob with
 * this fragment. A VIP event removes the first entry whose itemType is 1, while a non-VIP event
 * only sets a flag that the next onResume clears. The companion's launchApp starts an entry's
 * package through its launch intent, or shows a toast when there is none.
 */
package com.landeno.rjyczj.hidden.ui.dralalix

import app.actions.ActionLambda
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.FragmentMyAppBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter
import org.koin.core.component.KoinComponent
import events.AddApplicationEvent
import events.VipChangeEvent
import app.util.onSingleClick
import app.util.showToast
import app.dralalix.util.AddApplicationClickHandler
import app.dralalix.util.MyAppClickListener
import app.dralalix.util.reloadAppListJob
import kotlinx.coroutines.launch
import app.item.AppItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.spans.RecyclerStyler

class MyAppFragment : BaseFragment(), KoinComponent {

    /**
     * Assigned only by onCreateView; onViewCreated reads it, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataBinding: FragmentMyAppBinding

    val emptyViewBinding by lazy(ActionLambda(this, 11))

    /**
     * Exposed as a plain field for Java callers; this one instance is attached to rvApp and is
     * edited by onVipChangeEvent.
     */
    @JvmField
    val adapter = MainAddApplicationAdapter()

    private var isNeedReloadAd = false


    override fun loadData() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddApplicationEvent(event: AddApplicationEvent) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parent = inflater.inflate(R.layout.fragment_my_app, container, false)

        // Holds the ID being checked, so the exception below names the first view not found; e.g.
        // with btnAddApp present and btnAdToVip absent it names btnAdToVip.
        var missingId = R.id.btnAddApp
        val btnAddApp = ViewBindings.findChildViewById<ImageView>(
            parent,
            R.id.btnAddApp
        )

        if (btnAddApp != null){
            missingId = R.id.btnAdToVip
            // btnAdToVip must exist in the layout but is not kept in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(
                    parent,
                    R.id.btnAdToVip
                ) != null){

                missingId = R.id.rvApp
                val rvApp = ViewBindings.findChildViewById<RecyclerView>(
                    parent,
                    R.id.rvApp
                )

                if (rvApp != null){
                    // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
                    // ClassCastException.
                    mDataBinding = FragmentMyAppBinding((parent as ConstraintLayout),btnAddApp,rvApp)
                    return mDataBinding.root
                }

            }
        }

        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(missingId))

    }


    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onViewCreated but removal only here, so the fragment stays
        // subscribed across view re-creation; the isRegistered guards keep register from being
        // called twice, which EventBus rejects with an exception.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first; lifecycleScope cancels the job when the
        // fragment is destroyed.
        lifecycleScope.launch { reloadAppListJob(this@MyAppFragment) }

        if (isNeedReloadAd) {
            isNeedReloadAd = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        with(mDataBinding) {
            btnAddApp.onSingleClick(AddApplicationClickHandler(this@MyAppFragment))
            rvApp.run {
                RecyclerStyler.setup(this)
                layoutManager = GridLayoutManager(requireContext(), 4)
                adapter = this@MyAppFragment.adapter
            }

            adapter.setOnItemClickListener(MyAppClickListener(
                this@MyAppFragment
            ))
            adapter.setOnItemLongClickListener(MyAppClickListener(
                this@MyAppFragment
            ))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(event: VipChangeEvent) {
        if (event.isVip) {
            // Every element is cast to AppItem, so any other element type throws; only the first
            // match is removed, and later entries with itemType 1 stay.
            val removed = adapter.data.firstOrNull { (it as AppItem).itemType == 1 }
            if (removed != null) {
                val position: Int = adapter.data.indexOf(removed)
                if (position == -1) {
                    return
                }
                adapter.removeAt(position)
            }
        } else {
            isNeedReloadAd = true
        }
    }

    companion object Launcher {
        const val DEFAULT_MODE = 0

        /**
         * getLaunchIntentForPackage returns null when the package is not installed or has no
         * launcher entry, which leads to the toast instead of startActivity.
         */
        fun launchApp(fragment: MyAppFragment, appModel: AppItem) {

            val packageManager = fragment.requireContext().packageManager as PackageManager
            val launchIntentForPackage =
                packageManager.getLaunchIntentForPackage(appModel.entity.packageName)

            if (launchIntentForPackage != null) {
                fragment.startActivity(launchIntentForPackage)
            } else {
                fragment.showToast("手机应用已卸载无法使用")
            }
        }
    }
}
