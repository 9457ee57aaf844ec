package app.action;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.FragmentVideoBackupBinding;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;
import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment;

import java.util.ArrayList;

import app.coroutine.Continuation;
import app.coroutine.SuspendLambda;
import app.filter.CoroutineScope;
import app.function.Function2;
import app.misc.Unit;

/**
 * Coroutine body that shows storage figures in gigabytes and hands the item list to the adapter.
 */
public final class BackupProgressContinuation extends SuspendLambda implements Function2 {
    public final VideoBackupFragment fragment;
    public final ArrayList appItems;
    public final long totalSpace;
    public final long usedSpace;

    /**
     * The first long is the total space and the second the used space.
     */
    public BackupProgressContinuation(VideoBackupFragment videoBackupFragment, long j, long j2, ArrayList appItems, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoBackupFragment;
        this.totalSpace = j;
        this.usedSpace = j2;
        this.appItems = appItems;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new BackupProgressContinuation(this.fragment, this.totalSpace, this.usedSpace, this.appItems, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        BackupProgressContinuation update = (BackupProgressContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit companion = Unit.INSTANCE;
        update.invokeSuspend(companion);
        return companion;
    }

    public final Object invokeSuspend(Object obj) {
        FragmentVideoBackupBinding fragmentVideoBackupBinding = fragment.binding;
        if (fragmentVideoBackupBinding != null) {
            // Available space is total minus used, shown with a G suffix; with total 64 and used
            // 20 it shows 44G.
            fragmentVideoBackupBinding.availableTv.setText((totalSpace - usedSpace) + "G");
            FragmentVideoBackupBinding fragmentVideoBackupBinding2 = fragment.binding;
            if (fragmentVideoBackupBinding2 != null) {
                fragmentVideoBackupBinding2.totalTv.setText(totalSpace + "G");
                // The bar shows free space, not used space; the long difference is truncated to
                // int.
                int i = (int) (totalSpace - usedSpace);
                FragmentVideoBackupBinding fragmentVideoBackupBinding3 = fragment.binding;
                if (fragmentVideoBackupBinding3 != null) {
                    // The maximum is the total, so with 64 and 20 the bar is filled 44 of 64.
                    fragmentVideoBackupBinding3.progressBar.setMax((int) totalSpace);
                    FragmentVideoBackupBinding fragmentVideoBackupBinding4 = fragment.binding;
                    if (fragmentVideoBackupBinding4 != null) {
                        fragmentVideoBackupBinding4.progressBar.setProgress(i);
                        // The adapter is updated last, after all text and the bar are set.
                        PrivacyAdapter privacyAdapter = fragment.adapter;
                        if (privacyAdapter != null) {
                            privacyAdapter.setData(this.appItems);
                            return Unit.INSTANCE;
                        }
                        // A missing adapter or binding throws at once instead of leaving the
                        // screen half drawn.
                        c.z("mAdapter");
                        throw null;
                    }
                    c.z("mDataBinding");
                    throw null;
                }
                c.z("mDataBinding");
                throw null;
            }
            c.z("mDataBinding");
            throw null;
        }
        c.z("mDataBinding");
        throw null;
    }
}
