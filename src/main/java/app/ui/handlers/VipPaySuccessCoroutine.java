package app.ui.handlers;

import com.landeno.rjyczj.hidden.ui.VipActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.ToastUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Runs on payment success: shows a toast, then marks the user as VIP.
 */
public final class VipPaySuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipActivity activity;

    public VipPaySuccessCoroutine(VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vipActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VipPaySuccessCoroutine(this.activity, continuation);
    }

    @Override // l7.Function2
    public final Object invoke(Object obj, Object obj2) {
        VipPaySuccessCoroutine vipPaySuccessCoroutine = (VipPaySuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vipPaySuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the toast, so the status is never updated
        // after a failure.
        com.bumptech.glide.d.q(obj);
        VipActivity vipActivity = this.activity;
        ToastUtils.showToast(vipActivity, "支付成功");
        // The toast is shown before the status update.
        vipActivity.showPaySuccess(true);
        return Unit.INSTANCE;
    }
}
