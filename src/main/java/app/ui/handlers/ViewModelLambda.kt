/*
 * Packs one of two deferred jobs into a no-argument function that a caller runs later. An instance
 * built from an activity resolves a view model for it through Koin. One built from the adapter
 * constructor runs a callback and then launches InsertAppLauncher. What each field holds depends
 * on the constructor, so each branch casts the fields back.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.landeno.rjyczj.hidden.ui.StubViewModel
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationChildAdapter
import com.landeno.rjyczj.hidden.ui.main.TabSwitchInsertAdViewModel
import kotlinx.coroutines.launch
import entity.AppEntity
import ui.home.InsertAppLauncher
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

// Indexes 0..7 resolve a view model for an activity; index 8 runs the adapter callback.
class ViewModelLambda : () -> Any {
    val index: Int
    val owner: Any
    val extra: Any?
    val extrasProvider: (() -> Any?)?
    val auxiliary: Any?

    constructor(activity: ComponentActivity, index: Int) {
        // The other fields stay null, so createViewModel uses the activity's default creation
        // extras, no qualifier and no parameters.
        this.index = index
        this.owner = activity
        this.extra = null
        this.extrasProvider = null
        this.auxiliary = null
    }

    constructor(
        function: () -> Unit,
        adapter: AddApplicationAdapter,
        entry: AppEntity,
        childAdapter: AddApplicationChildAdapter
    ) {
        // Fixed at 8 so invoke takes the adapter branch; the callback sits in extrasProvider.
        this.index = 8
        this.extrasProvider = function
        this.owner = adapter
        this.extra = entry
        this.auxiliary = childAdapter
    }

    fun createViewModel(): ViewModel {
        val activity = owner as ComponentActivity
        val viewModelStore = activity.viewModelStore
        val extras = extrasProvider?.invoke() as CreationExtras? ?: activity.defaultViewModelCreationExtras

        // Only 4 and 6 have their own types; 0 to 3, 5 and 7 give UserViewModel.
        return when (index) {
            4 -> createFor(StubViewModel::class, viewModelStore, extras, activity)
            6 -> createFor(TabSwitchInsertAdViewModel::class, viewModelStore, extras, activity)
            else -> createFor(UserViewModel::class, viewModelStore, extras, activity)
        }
    }

    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun <VM : ViewModel> createFor(
        type: KClass<VM>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        activity: ComponentActivity
    ): VM {
        // Koin builds the instance in the activity's Koin scope and stores it in viewModelStore,
        // so a second request for the same type returns it.
        return resolveViewModel(
            type,
            viewModelStore,
            extras = extras,
            qualifier = extra as Qualifier?,
            scope = activity.getKoinScope(),
            parameters = auxiliary as ParametersDefinition?
        )
    }

    override fun invoke(): Any {
        return when (index) {
            in 0..7 -> createViewModel()
            else -> {
                val adapter = owner as AddApplicationAdapter
                val entry = extra as AppEntity
                val childAdapter = auxiliary as AddApplicationChildAdapter
                // Runs the callback before the coroutine starts, on the calling thread.
                extrasProvider!!.invoke()
                // Tied to the adapter activity's lifecycleScope, so it is cancelled when that
                // activity is destroyed.
                adapter.activity.lifecycleScope.launch(block = InsertAppLauncher(entry, adapter, childAdapter))
                Unit
            }
        }
    }
}
