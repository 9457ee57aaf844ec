/*
 * Writes storage figures and an item list into a PictureBackupFragment's views when invokeSuspend
 * runs. Used size is derived as total minus free and is shown with a G suffix next to the total.
 * The progress bar's max and progress come from the same two numbers. The adapter then receives
 * the captured list, and each step needs the fragment's binding and adapter to be set.
 */
package app.action;

import com.bumptech.glide.c;
import kotlin.Unit;
import com.landeno.rjyczj.hidden.databinding.FragmentPictureBackupBinding;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;
import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment;
import java.util.ArrayList;

public final class PictureBackupProgress {
    public final PictureBackupFragment fragment;
    public final long freeSize;
    public final ArrayList items;
    public final long totalSize;

    public PictureBackupProgress(PictureBackupFragment pictureBackupFragment, long j, long j2, ArrayList arrayList) {
        this.fragment = pictureBackupFragment;
        this.totalSize = j;
        this.freeSize = j2;
        this.items = arrayList;
    }

    public final Object invokeSuspend(Object obj) {
        FragmentPictureBackupBinding binding =  this.fragment.binding;
        PrivacyAdapter adapter;
        if (binding != null) {
            // For example, total 64 and free 20 show 44G used and 64G total.
            binding.tvUsedSize.setText((this.totalSize - this.freeSize)+"G");
            FragmentPictureBackupBinding binding2 =  this.fragment.binding;
            if (binding2 != null) {
                binding2.tvTotalSize.setText(this.totalSize + "G");
                // Progress is the used amount cast to int, with max set to the total, so 44 of 64
                // fills about 69 percent; values outside the int range wrap when cast.
                int i = (int) (this.totalSize - this.freeSize);
                FragmentPictureBackupBinding binding3 =  this.fragment.binding;
                if (binding3 != null) {
                    binding3.progressBar.setMax((int) this.totalSize);
                    FragmentPictureBackupBinding binding4 =  this.fragment.binding;
                    if (binding4 != null) {
                        binding4.progressBar.setProgress(i);
                    } else {
                        c.z("mDataBinding");
                        throw null;
                    }
                } else {
                    c.z("mDataBinding");
                    throw null;
                }
            } else {
                c.z("mDataBinding");
                throw null;
            }
        } else {
            c.z("mDataBinding");
            throw null;
        }

        adapter =  this.fragment.adapter;
        if (adapter == null) {
            c.z("mAdapter");
            throw null;
        } else {
            adapter.setData(this.items);
            return Unit.INSTANCE;
        }
    }
}
