/*
 * Tears down the observer kept under one id in a QMUIFragmentEffectRegistry once the observed
 * lifecycle reaches ON_DESTROY. It detaches that SelfRemovingObserver from its own lifecycle,
 * which may differ from the lifecycle being watched here.
 */
package koin.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.arch.effect.QMUIFragmentEffectRegistry;

/**
 * A simple observer that removes the registry state when the associated lifecycle is destroyed.
 */
public final class RegistryCleanupObserver implements LifecycleEventObserver {
    public final QMUIFragmentEffectRegistry registry;
    public final int id;

    public RegistryCleanupObserver(QMUIFragmentEffectRegistry registry, int id) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            // The value removed under the boxed id is cast without a check, so anything other than
            // a SelfRemovingObserver stored there throws ClassCastException.
            SelfRemovingObserver observer = (SelfRemovingObserver) this.registry.b.remove(Integer.valueOf(this.id));
            // Null when nothing is stored under this id, as on a second destroy, so the step is
            // skipped.
            if (observer != null) {
                observer.lifecycle.removeObserver(observer);
            }
        }
    }
}
