package app.dralalix.util;

import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.dralalix.DralalixMainFragment;

public final class TimedRefreshCoroutine extends f7.i_2 implements l7.e {
    public final long interval;
    public final DralalixMainFragment fragment;
    public final long startTime;

    public TimedRefreshCoroutine(long startTime, long interval, DralalixMainFragment dralalixMainFragment, d7.e continuation) {
        super(2, continuation);
        this.startTime = startTime;
        this.interval = interval;
        this.fragment = dralalixMainFragment;
    }

    @Override
    public final d7.e create(Object obj, d7.e continuation) {
        // Each created instance copies startTime, interval and fragment unchanged.
        return new TimedRefreshCoroutine(this.startTime, this.interval, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns unit, whatever invokeSuspend returns.
        TimedRefreshCoroutine timedRefreshCoroutine = (TimedRefreshCoroutine) create((v7.d0_2) obj, (d7.e) obj2);
        z6.o_2 unit = z6.o_2.a;
        timedRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.q(obj);
        return z6.o_2.a;
    }
}
