/*
 * Holds several unrelated callbacks in one class, chosen by an integer kind and three untyped
 * arguments. invoke(Any?) casts its parameter by kind and hands it to one of three overloads.
 * Kinds 0 to 2 run fragment loaders. Kinds 3 and 4 close bottom dialogs. Kinds 5 and 6 deliver an
 * element through a coroutine handler when it is dropped with a Throwable. Every argument is cast
 * without checks, so the caller must pass exactly the types each kind expects.
 */
package app.action

import android.view.View
import androidx.lifecycle.lifecycleScope
import ui.home.TypeLabel
import app.channel.ChannelMarkers
import app.channel.ElementChannel
import app.coroutine.CoroutineExceptions
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance
import app.ui.BottomDialog
import app.dialog2.AppUtils
import entity.AppEntity
import app.ui.handlers.SwitchLambda
import com.landeno.rjyczj.hidden.databinding.DialogPrivacyBinding
import com.landeno.rjyczj.hidden.ui.adapter.IconAdapter
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 多场景回调使用
 */
class IconClickListener(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : (Any?) -> Unit {
    /**
     * Reorders its parameters into the primary form: k becomes kind, onBack becomes arg1, owner
     * becomes arg2 and dialog becomes arg3.
     */
    constructor(owner: Any, dialog: BottomDialog, onBack: () -> Unit, k: Int) : this(k, onBack, owner, dialog)

    override fun invoke(p: Any?) {
        // Kinds 0, 1 and 2 need a Function0 and kinds 3 and 4 need a View. Every other kind, 5 and
        // 6 included, treats p as a Throwable. A value of the wrong type throws
        // ClassCastException.
        when (kind) {
            // Function0
            0, 1, 2 -> invoke(p as Function0<kotlin.Unit>)
            // View
            3, 4 -> invoke(p as View)
            // Throwable
            else -> invoke(p as Throwable)
        }
    }

    /**
     * CTMainFragment
     * CTSpaceFragment
     * MainFragment
     */
    fun invoke(p: Function0<kotlin.Unit>) {
        when (kind) {
            // CTMainFragment
            0 -> {
                // The incoming function runs first, then the stored callback, and only then is the
                // loader launched in the fragment's lifecycle scope, so the loader stops if that
                // lifecycle is destroyed.
                p.invoke()
                val callback = arg1 as Function0<kotlin.Unit>
                val fragment = arg2 as CTMainFragment
                val entity: AppEntity = arg3 as AppEntity
                callback.invoke()
                fragment.lifecycleScope.launch { ctMainLoader(entity, fragment) }
            }

            // CTSpaceFragment
            1 -> {
                p.invoke()
                val callback = arg1 as Function0<kotlin.Unit>
                val fragment = arg2 as CTSpaceFragment
                val entity: AppEntity = arg3 as AppEntity
                callback.invoke()
                fragment.lifecycleScope.launch { loadSpace(entity, fragment) }
            }

            // MainFragment
            else -> {
                p.invoke()
                val callback = arg1 as Function0<kotlin.Unit>
                val fragment = arg2 as MainFragment
                val entity: AppEntity = arg3 as AppEntity
                SwitchLambda.runThenLaunch(callback, fragment, entity)
            }
        }
    }

    /**
     * IconAdapter
     * DialogPrivacyBinding
     */
    fun invoke(p: View) {
        when (kind) {
            // IconAdapter
            3 -> {
                val adapter = arg2 as IconAdapter
                // If nothing is selected, the first item of data becomes the selection, so data
                // must not be empty at that point. The chosen label is stored in
                // AppUtils.lastResult before the dialog closes and the callback runs.
                if (adapter.selectedItem == null) {
                    adapter.selectedItem = adapter.data[0]
                }
                val selectedItem: TypeLabel = adapter.selectedItem!!
                val label = selectedItem.label
                AppUtils.lastResult = label
                val appDialog = arg3 as BottomDialog
                appDialog.dismiss()
                (arg1 as Function0<kotlin.Unit>).invoke()
            }

            // DialogPrivacyBinding
            else -> {
                val binding = arg2 as DialogPrivacyBinding
                binding.ivCheck.isSelected = true
                val dialog = arg3 as BottomDialog
                val callback = arg1 as Function0<kotlin.Unit>

                // The check mark is shown at once, while dismissing the dialog and running the
                // callback wait 500 ms, posted on the check view.
                val runnable = Runnable {
                    dialog.dismiss()
                    callback.invoke()
                }
                binding.ivCheck.postDelayed(runnable, 500)
            }
        }
    }

    /**
     * 未送达元素的处理
     */
    @OptIn(InternalCoroutinesApi::class)
    fun invoke(p: Throwable) {
        when (kind) {
            // ElementChannel
            5 -> {
                // Nothing is delivered when the element is the ChannelMarkers.NONE marker. This is
                // an identity check, not equals.
                if (arg1 !== ChannelMarkers.NONE) {
                    val channel = arg2 as ElementChannel
                    val elementHandler = channel.elementHandler
                    // the channel's handler is told of the element, in the select's context
                    IconClickListener(6, elementHandler, arg1, (arg3 as SelectInstance<*>).context).invoke(p)
                }
            }
            // Function1
            else -> {
                val block = arg1 as Function1<Any?, kotlin.Unit>
                val parent = arg3 as CoroutineContext
                // The handler is run through callCatching with the element. A non-null result is
                // passed on with the select's context to CoroutineExceptions.handle, so a failure
                // in the handler goes to that context's handling.
                val handler = CoroutineExceptions.callCatching(block, arg2, null)
                if (handler != null) {
                    CoroutineExceptions.handle(parent, handler)
                }
            }
        }
    }
}
