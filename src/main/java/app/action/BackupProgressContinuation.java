package app.action;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.FragmentVideoBackupBinding;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;
import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Coroutine body that shows storage figures in gigabytes and hands the item list to the adapter.
 */
public final class BackupProgressContinuation {
    public final VideoBackupFragment fragment;
    public final ArrayList appItems;
    public final long totalSpace;
    public final long freeSpace;

    /**
     * The first long is the total space and the second the free space.
     */
    public BackupProgressContinuation(VideoBackupFragment videoBackupFragment, long j, long j2, ArrayList appItems) {
        this.fragment = videoBackupFragment;
        this.totalSpace = j;
        this.freeSpace = j2;
        this.appItems = appItems;
    }

    public final Object invokeSuspend(Object obj) {
        FragmentVideoBackupBinding fragmentVideoBackupBinding = fragment.binding;
        if (fragmentVideoBackupBinding != null) {
            // Available space is the free space, shown with a G suffix.
            fragmentVideoBackupBinding.availableTv.setText(freeSpace + "G");
            FragmentVideoBackupBinding fragmentVideoBackupBinding2 = fragment.binding;
            if (fragmentVideoBackupBinding2 != null) {
                fragmentVideoBackupBinding2.totalTv.setText(totalSpace + "G");
                // The bar shows used space (total minus free); the long difference is truncated to
                // int.
                int i = (int) (totalSpace - freeSpace);
                FragmentVideoBackupBinding fragmentVideoBackupBinding3 = fragment.binding;
                if (fragmentVideoBackupBinding3 != null) {
                    // The maximum is the total, so with 64 total and 20 free the bar is filled 44 of 64.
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
