package app.action;

import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.main.MyFragment;

/**
 * Coroutine that only starts the user-info loader as a child of its own scope.
 */
public final class MyFragmentLaunch extends f7.i_2 implements l7.e {
    public Object scope;
    public final MyFragment myFragment;

    public MyFragmentLaunch(MyFragment myFragment, d7.e continuation) {
        super(2, continuation);
        this.myFragment = myFragment;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        MyFragmentLaunch task = new MyFragmentLaunch(myFragment, continuation);
        // The scope must be kept here, because invokeSuspend launches into it. Without it the cast
        // below would fail on null.
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MyFragmentLaunch) create((v7.d0_2) obj, (d7.e) continuation)).invokeSuspend(z6.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        // This is fire-and-forget. The call returns without waiting for the user info to load.
        o0.f.E((v7.d0_2) this.scope, null, 0, new MyFragmentUserInfoLauncher(myFragment, null), 3);
        return z6.o_2.a;
    }
}
