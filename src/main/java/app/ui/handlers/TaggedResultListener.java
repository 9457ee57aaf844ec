package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivityAddNoteBinding;
import com.landeno.rjyczj.hidden.databinding.ActivityPrivacyBinding;
import com.landeno.rjyczj.hidden.ui.AddNoteActivity;
import com.landeno.rjyczj.hidden.ui.PrivacyActivity;
import com.landeno.rjyczj.hidden.ui.UserViewModel;
import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment;
import com.landeno.rjyczj.hidden.ui.main.CTVideoFragment;
import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment;
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment;
import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment;
import app.util.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.action.CTPhotoBackupAction;
import app.action.CTPhotoSelectAction;
import app.action.VideoAction;
import app.action.VideoSelectAction;
import app.action.FragmentScopeAction;
import app.action.PictureBackupSelectAction;
import app.action.PictureBackupTask;
import app.action.PrivacyActionRunner;
import app.action.VideoBackupActionHandler;
import app.action.VideoBackupSelectAction;
import app.dialog2.DialogsKtKt;
import app.dialog2.PrivacyImageEngine;
import app.ui.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shared callback keyed by mode. As a picker listener, mode selects the screen held in target (0
 * AddNoteActivity, 1 PrivacyActivity, 2 CTPhotoFragment, 3 CTVideoFragment, 4
 * PictureBackupFragment, 5 PrivacyFragment, any other value VideoBackupFragment). A mismatched
 * target/mode pair fails with ClassCastException at the cast.
 */
public final class TaggedResultListener implements OnResultCallbackListener<LocalMedia> {
    public final int mode;
    public final Object target;

    /**
     * No check ties mode to the type of obj, so callers must pass a matching pair.
     */
    public TaggedResultListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * Shows a non-cancellable loading dialog, then hands the selected files to private storage.
     * The dialog is stored on the activity so the completion callback can reach it.
     */
    public static final void importIntoPrivacyActivity(PrivacyActivity privacyActivity, ArrayList<LocalMedia> arrayList, boolean deleteOriginal) {
        com.bumptech.glide.c.l(privacyActivity, "context");
        BottomDialog bottomDialog = new BottomDialog(privacyActivity);
        View inflate = LayoutInflater.from(privacyActivity).inflate(R.layout.dialog_loading_relief, null);
        ((TextView) inflate.findViewById(R.id.title)).setText("导入中...");
        // Both flags are off so the user cannot dismiss the dialog while files are still being
        // copied.
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        // Store the dialog before show() so anything reading the field afterwards sees the same
        // instance that is on screen.
        privacyActivity.dialogController = bottomDialog;
        bottomDialog.show();
        ArrayList arrayList2 = new ArrayList();
        Iterator<LocalMedia> it = arrayList.iterator();
        while (it.hasNext()) {
            LocalMedia next = it.next();
            // A null entry or null path becomes an empty path. That keeps the file list the same
            // length as the selection instead of throwing.
            String realPath = next != null ? next.getRealPath() : null;
            if (realPath == null) {
                realPath = "";
            }
            arrayList2.add(new File(realPath));
        }
        // The callback receives the activity so it can react when the save finishes.
        PrivacyImageEngine.saveFilesToPrivateStorage(privacyActivity, arrayList2, deleteOriginal, false, new PrivacyClearAction(privacyActivity, 0));
    }

    /**
     * Same flow as the activity variant. Context comes from requireContext(), so this throws if
     * the fragment is not attached.
     */
    public static final void importIntoCTPhotoFragment(CTPhotoFragment cTPhotoFragment, ArrayList<LocalMedia> arrayList, boolean deleteOriginal) {
        Context requireContext = cTPhotoFragment.requireContext();
        com.bumptech.glide.c.k(requireContext, "requireContext(...)");
        BottomDialog bottomDialog = new BottomDialog(requireContext);
        View inflate = LayoutInflater.from(requireContext).inflate(R.layout.dialog_loading_relief, null);
        ((TextView) inflate.findViewById(R.id.title)).setText("导入中...");
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        // The dialog goes into selectionListener, which is presumably where the completion
        // callback finds it.
        cTPhotoFragment.selectionListener = bottomDialog;
        bottomDialog.show();
        ArrayList arrayList2 = new ArrayList();
        Iterator<LocalMedia> it = arrayList.iterator();
        while (it.hasNext()) {
            LocalMedia next = it.next();
            String realPath = next != null ? next.getRealPath() : null;
            if (realPath == null) {
                realPath = "";
            }
            arrayList2.add(new File(realPath));
        }
        // Saving uses the host activity rather than the fragment context. requireActivity() also
        // throws when the fragment is detached.
        FragmentActivity requireActivity = cTPhotoFragment.requireActivity();
        com.bumptech.glide.c.k(requireActivity, "requireActivity(...)");
        PrivacyImageEngine.saveFilesToPrivateStorage(requireActivity, arrayList2, deleteOriginal, false, new CTPhotoBackupAction(cTPhotoFragment, 1));
    }

    /**
     * Video counterpart of the photo import, using the same dialog and path rules.
     */
    public static final void importIntoCTVideoFragment(CTVideoFragment cTVideoFragment, ArrayList<LocalMedia> arrayList, boolean deleteOriginal) {
        Context requireContext = cTVideoFragment.requireContext();
        com.bumptech.glide.c.k(requireContext, "requireContext(...)");
        BottomDialog bottomDialog = new BottomDialog(requireContext);
        View inflate = LayoutInflater.from(requireContext).inflate(R.layout.dialog_loading_relief, null);
        ((TextView) inflate.findViewById(R.id.title)).setText("导入中...");
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        cTVideoFragment.fileScanner = bottomDialog;
        bottomDialog.show();
        ArrayList arrayList2 = new ArrayList();
        Iterator<LocalMedia> it = arrayList.iterator();
        while (it.hasNext()) {
            LocalMedia next = it.next();
            String realPath = next != null ? next.getRealPath() : null;
            if (realPath == null) {
                realPath = "";
            }
            arrayList2.add(new File(realPath));
        }
        FragmentActivity requireActivity = cTVideoFragment.requireActivity();
        com.bumptech.glide.c.k(requireActivity, "requireActivity(...)");
        PrivacyImageEngine.saveFilesToPrivateStorage(requireActivity, arrayList2, deleteOriginal, false, new VideoAction(cTVideoFragment, 1));
    }

    /**
     * Import flow for the picture backup screen. The dialog is kept in the fragment's holder
     * field.
     */
    public static final void importIntoPictureBackupFragment(PictureBackupFragment pictureBackupFragment, ArrayList<LocalMedia> arrayList, boolean deleteOriginal) {
        Context requireContext = pictureBackupFragment.requireContext();
        com.bumptech.glide.c.k(requireContext, "requireContext(...)");
        BottomDialog bottomDialog = new BottomDialog(requireContext);
        View inflate = LayoutInflater.from(requireContext).inflate(R.layout.dialog_loading_relief, null);
        ((TextView) inflate.findViewById(R.id.title)).setText("导入中...");
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        pictureBackupFragment.holder = bottomDialog;
        bottomDialog.show();
        ArrayList arrayList2 = new ArrayList();
        Iterator<LocalMedia> it = arrayList.iterator();
        while (it.hasNext()) {
            LocalMedia next = it.next();
            String realPath = next != null ? next.getRealPath() : null;
            if (realPath == null) {
                realPath = "";
            }
            arrayList2.add(new File(realPath));
        }
        FragmentActivity requireActivity = pictureBackupFragment.requireActivity();
        com.bumptech.glide.c.k(requireActivity, "requireActivity(...)");
        PrivacyImageEngine.saveFilesToPrivateStorage(requireActivity, arrayList2, deleteOriginal, false, new PictureBackupTask(pictureBackupFragment, 1));
    }

    /**
     * Import flow for PrivacyFragment. This is the only variant that also forwards deleteOriginal
     * into its completion action.
     */
    public static final void importIntoPrivacyFragment(PrivacyFragment privacyFragment, ArrayList<LocalMedia> arrayList, boolean deleteOriginal) {
        Context requireContext = privacyFragment.requireContext();
        com.bumptech.glide.c.k(requireContext, "requireContext(...)");
        BottomDialog bottomDialog = new BottomDialog(requireContext);
        View inflate = LayoutInflater.from(requireContext).inflate(R.layout.dialog_loading_relief, null);
        ((TextView) inflate.findViewById(R.id.title)).setText("导入中...");
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        privacyFragment.setPrivacyDialog(bottomDialog);
        bottomDialog.show();
        ArrayList arrayList2 = new ArrayList();
        Iterator<LocalMedia> it = arrayList.iterator();
        while (it.hasNext()) {
            LocalMedia next = it.next();
            String realPath = next != null ? next.getRealPath() : null;
            if (realPath == null) {
                realPath = "";
            }
            arrayList2.add(new File(realPath));
        }
        FragmentActivity requireActivity = privacyFragment.requireActivity();
        com.bumptech.glide.c.k(requireActivity, "requireActivity(...)");
        PrivacyImageEngine.saveFilesToPrivateStorage(requireActivity, arrayList2, deleteOriginal, false, () -> {
            new FragmentScopeAction(0, privacyFragment, deleteOriginal).invoke();
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Import flow for the video backup screen. The dialog is kept in the fragment's holder field.
     */
    public static final void importIntoVideoBackupFragment(VideoBackupFragment videoBackupFragment, ArrayList<LocalMedia> arrayList, boolean deleteOriginal) {
        Context requireContext = videoBackupFragment.requireContext();
        com.bumptech.glide.c.k(requireContext, "requireContext(...)");
        BottomDialog bottomDialog = new BottomDialog(requireContext);
        View inflate = LayoutInflater.from(requireContext).inflate(R.layout.dialog_loading_relief, null);
        ((TextView) inflate.findViewById(R.id.title)).setText("导入中...");
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setContentView(inflate);
        videoBackupFragment.holder = bottomDialog;
        bottomDialog.show();
        ArrayList arrayList2 = new ArrayList();
        Iterator<LocalMedia> it = arrayList.iterator();
        while (it.hasNext()) {
            LocalMedia next = it.next();
            String realPath = next != null ? next.getRealPath() : null;
            if (realPath == null) {
                realPath = "";
            }
            arrayList2.add(new File(realPath));
        }
        FragmentActivity requireActivity = videoBackupFragment.requireActivity();
        com.bumptech.glide.c.k(requireActivity, "requireActivity(...)");
        PrivacyImageEngine.saveFilesToPrivateStorage(requireActivity, arrayList2, deleteOriginal, false, new VideoBackupActionHandler(videoBackupFragment, 1));
    }

    /**
     * Picker was dismissed without a selection. Most screens reload or reset so they do not stay
     * in a stale state; mode 0 does nothing.
     */
    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                return;
            case 1:
                PrivacyActivity privacyActivity = (PrivacyActivity) obj;
                // Refreshes the storage info; the result list is not consulted.
                privacyActivity.refreshStorageInfo();
                return;
            case 2:
                ((CTPhotoFragment) obj).loadPhotos();
                return;
            case 3:
                ((CTVideoFragment) obj).loadVideos();
                return;
            case 4:
                ((PictureBackupFragment) obj).loadBackupData();
                return;
            case 5:
                ((PrivacyFragment) obj).resetSelectionState();
                return;
            default:
                ((VideoBackupFragment) obj).loadBackupData();
                return;
        }
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> arrayList) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                com.bumptech.glide.c.l(arrayList, "result");
                AddNoteActivity addNoteActivity = (AddNoteActivity) obj;
                // Only the first selection is used. An empty list throws IndexOutOfBoundsException
                // here.
                LocalMedia media = arrayList.get(0);
                String realPath = media != null ? media.getRealPath() : null;
                // A missing path is stored as an empty string, so later code never sees null
                // content.
                if (realPath == null) {
                    realPath = "";
                }
                addNoteActivity.content = realPath;
                ActivityAddNoteBinding activityAddNoteBinding = addNoteActivity.binding;
                // A null binding throws here, which assumes this runs after the view was bound.
                if (activityAddNoteBinding == null) {
                    com.bumptech.glide.c.z("mDataBinding");
                    throw null;
                }
                View imageView = activityAddNoteBinding.ivImg;
                com.bumptech.glide.c.k(imageView, "ivImg");
                // The value 0 is View.VISIBLE, so the image view is shown before the upload
                // starts.
                imageView.setVisibility(View.VISIBLE);
                File file = new File(addNoteActivity.content);
                UserViewModel userViewModel = (UserViewModel) addNoteActivity.viewModel.getValue();
                // The upload runs in the view model scope, so it is tied to the view model rather
                // than to the activity view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UploadNoteImageCoroutineKt.uploadNoteImageCoroutine(addNoteActivity, file, continuation));
                return;
            case 1:
                com.bumptech.glide.c.l(arrayList, "result");
                PrivacyActivity privacyActivity = (PrivacyActivity) obj;
                ActivityPrivacyBinding activityPrivacyBinding = privacyActivity.binding;
                if (activityPrivacyBinding == null) {
                    com.bumptech.glide.c.z("mDataBinding");
                    throw null;
                }
                FrameLayout frameLayout = activityPrivacyBinding.mustAddLayerAny;
                com.bumptech.glide.c.k(frameLayout, "mustAddLayerAny");
                // Hides this layer before the confirmation dialog appears.
                ViewUtils.hide(frameLayout);
                // The dialog receives the item count and two actions built with the same list.
                // Flags 0 and 1 distinguish the two choices the dialog offers.
                DialogsKtKt.showImportConfirmDialog(arrayList.size(), privacyActivity, new PrivacyPermissionAction(privacyActivity, arrayList, 0), new PrivacyPermissionAction(privacyActivity, arrayList, 1));
                return;
            case 2:
                com.bumptech.glide.c.l(arrayList, "result");
                CTPhotoFragment cTPhotoFragment = (CTPhotoFragment) obj;
                FragmentActivity requireActivity = cTPhotoFragment.requireActivity();
                com.bumptech.glide.c.k(requireActivity, "requireActivity(...)");
                DialogsKtKt.showImportConfirmDialog(arrayList.size(), requireActivity, new CTPhotoSelectAction(cTPhotoFragment, arrayList, 0), new CTPhotoSelectAction(cTPhotoFragment, arrayList, 1));
                return;
            case 3:
                com.bumptech.glide.c.l(arrayList, "result");
                CTVideoFragment cTVideoFragment = (CTVideoFragment) obj;
                FragmentActivity requireActivity2 = cTVideoFragment.requireActivity();
                com.bumptech.glide.c.k(requireActivity2, "requireActivity(...)");
                DialogsKtKt.showImportConfirmDialog(arrayList.size(), requireActivity2, new VideoSelectAction(cTVideoFragment, arrayList, 0), new VideoSelectAction(cTVideoFragment, arrayList, 1));
                return;
            case 4:
                com.bumptech.glide.c.l(arrayList, "result");
                PictureBackupFragment pictureBackupFragment = (PictureBackupFragment) obj;
                FragmentActivity requireActivity3 = pictureBackupFragment.requireActivity();
                com.bumptech.glide.c.k(requireActivity3, "requireActivity(...)");
                DialogsKtKt.showImportConfirmDialog(arrayList.size(), requireActivity3, new PictureBackupSelectAction(pictureBackupFragment, arrayList, 0), new PictureBackupSelectAction(pictureBackupFragment, arrayList, 1));
                return;
            case 5:
                com.bumptech.glide.c.l(arrayList, "result");
                PrivacyFragment privacyFragment = (PrivacyFragment) obj;
                FragmentActivity requireActivity4 = privacyFragment.requireActivity();
                com.bumptech.glide.c.k(requireActivity4, "requireActivity(...)");
                DialogsKtKt.showImportConfirmDialog(arrayList.size(), requireActivity4, new PrivacyActionRunner(privacyFragment, arrayList, 0), new PrivacyActionRunner(privacyFragment, arrayList, 1));
                return;
            default:
                com.bumptech.glide.c.l(arrayList, "result");
                VideoBackupFragment videoBackupFragment = (VideoBackupFragment) obj;
                FragmentActivity requireActivity5 = videoBackupFragment.requireActivity();
                com.bumptech.glide.c.k(requireActivity5, "requireActivity(...)");
                DialogsKtKt.showImportConfirmDialog(arrayList.size(), requireActivity5, new VideoBackupSelectAction(videoBackupFragment, arrayList, 0), new VideoBackupSelectAction(videoBackupFragment, arrayList, 1));
                return;
        }
    }
}
