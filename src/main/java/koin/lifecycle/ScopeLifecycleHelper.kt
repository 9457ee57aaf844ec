/*
 * Creates a Koin scope for an Android component and ties its end to a lifecycle owner: the scope
 * is closed when the owner is destroyed, and closing the scope calls the owner's onCloseScope. The
 * companion function does this wiring and returns the open scope. The class also declares abstract
 * methods that take a future with an expected and an update value and return a Boolean, plus two
 * methods that record a next Waiter or a Thread on a Waiter.
 */
package koin.lifecycle

import concurrent.future.AbstractFuture
import concurrent.future.Listener
import concurrent.future.Waiter

import android.content.ComponentCallbacks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

public abstract class ScopeLifecycleHelper {

    public companion object {

        /**
         * Creates a Koin scope for [target] and ties it to the lifecycle of [lifecycle].
         */
        @JvmStatic
        public fun bindScopeToLifecycle(
            target: ComponentCallbacks,
            lifecycle: LifecycleOwner
        ): Scope {

            // The scope id comes from target, the qualifier is target's runtime class, and target
            // itself is passed as the scope's source.
            val s =
                target.getKoin().createScope(
                    target.getScopeId(),
                    TypeQualifier(target::class), target
                )

            s.registerCallback(object : ScopeCallback {
                // The lifecycle owner is cast to AndroidScopeComponent here, so an owner that is
                // not one makes this cast throw when the scope closes.
                override fun onScopeClose(scope: Scope) {
                    (lifecycle as AndroidScopeComponent).onCloseScope()
                }
            })

            lifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Closing the scope fires the callback registered above, so onCloseScope runs as
                // part of onDestroy.
                override fun onDestroy(owner: LifecycleOwner) {
                    s.close()
                }
            })
            return s
        }
    }

    public abstract fun isEqualType(future: AbstractFuture, expected: Listener?, update: Listener?): Boolean

    public abstract fun isEqualValue(future: AbstractFuture, expected: Any?, update: Any?): Boolean

    public abstract fun isEqualInstance(future: AbstractFuture, expected: Waiter?, update: Waiter?): Boolean

    public abstract fun recordSwap(waiter: Waiter, next: Waiter?)

    public abstract fun recordThread(waiter: Waiter, thread: Thread?)
}
