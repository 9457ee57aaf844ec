/*
 * Supplies a ViewModel resolved through Koin each time it is invoked. The owner from ownerProvider
 * gives the view model store, the fragment gives the Koin scope, and mode 1 picks StubViewModel
 * while every other mode picks UserViewModel.
 */
package ui.help

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.landeno.rjyczj.hidden.ui.StubViewModel
import com.landeno.rjyczj.hidden.ui.UserViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

class ViewModelProviderLambda(
    private val fragment: Fragment,
    private val ownerProvider: () -> Any,

    private val mode: Int
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    private fun createViewModel(): ViewModel {

        // The owner is cast without a check, so a provider that returns something other than a
        // ViewModelStoreOwner makes this throw.
        val owner = ownerProvider() as ViewModelStoreOwner
        val viewModelStore = owner.viewModelStore

        // A ComponentActivity owner supplies its own creation extras; any other owner falls back
        // to the fragment's extras.
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras

        val scope = fragment.getKoinScope()

        return when (mode) {
            1 -> resolveViewModel(
                StubViewModel::class, viewModelStore, extras = extras, qualifier = null, scope = scope, parameters = null
            )

            else -> resolveViewModel(
                UserViewModel::class, viewModelStore, extras = extras, qualifier = null, scope = scope, parameters = null
            )
        }
    }

    override fun invoke() = createViewModel()
}
