/*
 * Coroutine body that empties Glide's disk cache using the MainActivity as context. The body
 * checks the current thread first and throws IllegalArgumentException when it runs on the main
 * thread, so callers must launch it on a background dispatcher.
 */
package app.action;

import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MainActivityClearCache extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public MainActivityClearCache(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainActivityClearCache(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MainActivityClearCache) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        // Glide.get returns the process-wide Glide instance, building it from this context on
        // first use.
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this.activity);
        glide.getClass();
        // Without this guard the blocking deletion of cache files done by clearDiskCache would run
        // on the UI thread.
        if (!com.bumptech.glide.util.Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
        return Unit.INSTANCE;
    }
}
