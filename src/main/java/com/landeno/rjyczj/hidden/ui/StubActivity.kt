/*
 * Shows one fragment whose class name comes in the "clazz" extra, built by reflection with its
 * no-argument constructor and given all the intent's extras as arguments. On first creation the
 * same extras also go to the stub view model through BundleEmitCoroutine in that model's scope.
 * The stubObserveLambda coroutine starts on every creation, recreation included.
 */
package com.landeno.rjyczj.hidden.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.ActivityStubBinding
import app.ui.handlers.BundleEmitCoroutine
import app.ui.handlers.stubObserveLambda
import app.ui.handlers.ViewModelLambda
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class StubActivity() : BaseActivity() {

    val stubViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ActivityStubBinding.inflate(layoutInflater).root)

        val clazz = intent.getStringExtra("clazz").orEmpty()
        // This block runs only on first creation, because after recreation the fragment manager
        // restores the fragment itself. A non-empty clazz also proves that the extras exist, so
        // bundle!! cannot fail.
        if (savedInstanceState == null && clazz.isNotEmpty()) {
            val bundle = intent.extras
            val viewModel = stubViewModel as StubViewModel
            viewModel.viewModelScope.launch { BundleEmitCoroutine(viewModel, bundle!!).run() }

            val transaction = supportFragmentManager.beginTransaction()
            val fragment = try {
                // Any failure lands in the catch, including a class that is not a Fragment.
                Class.forName(clazz).getDeclaredConstructor().newInstance() as Fragment
            } catch (e: Exception) {
                // Fall back to an empty fragment when the class cannot be created
                Fragment()
            }
            if (bundle != null) {
                fragment.arguments = bundle
            }
            transaction.replace(
                R.id.stub,
                fragment,
                clazz
            )
            transaction.commitAllowingStateLoss()
        }

        lifecycleScope.launch { stubObserveLambda(this@StubActivity) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
