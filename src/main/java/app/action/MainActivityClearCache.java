package app.action;

import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.main.MainActivity;

/**
 * Coroutine that clears Glide's disk cache.
 */
public final class MainActivityClearCache extends f7.i_2 implements l7.e {

    public final MainActivity activity;

    public MainActivityClearCache(MainActivity mainActivity, d7.e continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        return new MainActivityClearCache(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MainActivityClearCache) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        com.bumptech.glide.b glide = com.bumptech.glide.b.b(this.activity);
        glide.getClass();
        // Clearing the disk cache does blocking I/O, so this guard rejects the main thread. The
        // coroutine must be dispatched onto a background thread.
        if (!h2.m.j()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        // Only the disk cache is cleared here. In-memory bitmaps are left as they are.
        glide.a.f.a().clear();
        return z6.o_2.a;
    }
}
