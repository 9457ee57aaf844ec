/*
 * Runs one of several video-backup operations on a VideoBackupFragment, picked by the action code
 * given at construction. Code 0 requests storage permission and, from the callback, builds a
 * code-2 handler that opens a video-only gallery picker. Code 1 reports a finished backup, reloads
 * the list and closes the fragment's holder. Any other code deletes the adapter's selected files.
 * The picker's result goes to a TaggedResultListener rather than back into this class, and
 * loadBackupData refreshes the fragment after both the success path and the delete path.
 */
package app.action

import android.graphics.Color
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyDialogHelper
import app.dialog2.PrivacyImageEngine
import events.PrivacyJumpEvent
import app.permission.PermissionInterceptor
import app.ui.handlers.TaggedResultListener
import app.util2.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment
import org.greenrobot.eventbus.EventBus

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected.
 */
class VideoBackupActionHandler(
    val fragment: VideoBackupFragment, val action: Int
) : () -> Unit {


    /**
     * The delete branch is the else, so any code other than 0, 1 or 2, for example 3, deletes the
     * current selection.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                PrivacyImageEngine
                    .requestStoragePermission(
                        fragment.requireActivity()
                    ) {
                        // A fresh handler with code 2 is created inside the callback, so the
                        // picker opens only after the permission step calls back.
                        VideoBackupActionHandler(fragment, 2)
                            .invoke()
                    }
            }

            1 -> {
                ToastUtils.showToast(
                    fragment,
                    "备份成功"
                )
                fragment.loadBackupData()

                // holder is nullable; when it is null the safe call skips the dismiss, while the
                // toast and the reload still happen.
                fragment.holder?.dismiss()
            }
            // 开始备份新视频
            2 -> {
                // The stored value is cast to Boolean, so a non-Boolean value under this key would
                // throw ClassCastException.
                val isFirstPrivacyGranted =
                    PreferenceStore
                        .get(
                            false, "KEY_IS_FIRST_PRIVACY_GRANTED"
                        ) as Boolean
                // The flag is written before the event is posted, so PrivacyJumpEvent goes out
                // only while the flag is still unset; later runs go straight to the picker.
                if (!isFirstPrivacyGranted) {
                    PreferenceStore
                        .put(
                            true,
                            "KEY_IS_FIRST_PRIVACY_GRANTED"
                        )
                    EventBus
                        .getDefault()
                        .post(
                            PrivacyJumpEvent(
                                "PictureBackupFragment"
                            )
                        )
                }
                // The picker opens in the same call even on the first run, right after the event
                // is posted.
                PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(PrivacyImageEngine)
                    .isWithSelectVideoImage(true)
                    .isPreviewAudio(false)
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .setMaxSelectNum(30)
                    .setMaxVideoSelectNum(30)
                    .setPermissionsInterceptListener(
                        PermissionInterceptor(6)
                    )
                    .setSelectorUIStyle(PictureSelectorStyle().apply {
                        setSelectMainStyle(SelectMainStyle().apply {
                            // Each colour in this style block is parsed from a hex literal, with
                            // Color.BLACK as the fallback if parseColor throws.
                            setStatusBarColor(try {
                                Color.parseColor("#FFFFFF")
                            } catch (_: Exception) {
                                Color.BLACK
                            })
                            setDarkStatusBarBlack(true)
                            setMainListBackgroundColor(
                                try {
                                    Color.parseColor("#FFFFFF")
                                } catch (_: Exception) {
                                    Color.BLACK
                                })
                            setSelectBackground(R.drawable.select_cb)
                            setPreviewSelectRelativeBottom(true)
                            setCompleteSelectRelativeTop(true)
                            setSelectNormalTextColor(try {
                                Color.parseColor("#1C1C1C")
                            } catch (_: Exception) {
                                Color.BLACK
                            })
                            // The unselected and selected labels both use text size 16.
                            setSelectNormalTextSize(16)
                            setSelectNormalText("请选择")
                            setSelectTextColor(try {
                                Color.parseColor("#1259FF")
                            } catch (_: Exception) {
                                Color.BLACK
                            })
                            setSelectTextSize(16)
                            setSelectText("已选择")
                        })
                        setAlbumWindowStyle(AlbumWindowStyle().apply {
                            setAlbumAdapterItemTitleSize(18)
                            setAlbumAdapterItemTitleColor(
                                try {
                                    Color.parseColor("#000000")
                                } catch (_: Exception) {
                                    Color.BLACK
                                })
                        })
                        setTitleBarStyle(
                            TitleBarStyle().apply {
                                setTitleBackgroundColor(try {
                                    Color.parseColor("#FFFFFF")
                                } catch (_: Exception) {
                                    Color.BLACK
                                })
                                setHideCancelButton(true)
                                // The title bar text and the album list item titles both use size
                                // 18.
                                setTitleTextSize(18)
                                setTitleTextColor(
                                    try {
                                        Color.parseColor("#000000")
                                    } catch (_: Exception) {
                                        Color.BLACK
                                    })
                                setTitleLeftBackResource(
                                    R.drawable.ps_ic_black_back
                                )
                                // Bar heights are given in dp and converted with dpToPx: 44 dp for
                                // the title bar and 50 dp for the bottom bar.
                                setTitleBarHeight(
                                    PrivacyDialogHelper
                                        .dpToPx(
                                            44
                                        )
                                )
                                setTitleDrawableRightResource(
                                    R.drawable.ps_ic_trans_up
                                )
                            }
                        )
                        setBottomBarStyle(
                            BottomNavBarStyle().apply {
                                setBottomNarBarBackgroundColor(try {
                                    Color.parseColor("#F8F8F8")
                                } catch (_: Exception) {
                                    Color.BLACK
                                })
                                setBottomSelectNumResources(
                                    R.drawable.picture_num_oval_blue
                                )
                                setBottomSelectNumTextSize(14)
                                setBottomSelectNumTextColor(try {
                                    Color.parseColor("#FFFFFF")
                                } catch (_: Exception) {
                                    Color.BLACK
                                })
                                setBottomNarBarHeight(
                                    PrivacyDialogHelper
                                        .dpToPx(
                                            50
                                        )
                                )
                                setBottomPreviewNormalTextSize(
                                    18
                                )
                                setBottomPreviewNormalTextColor(try {
                                    Color.parseColor("#1C1C1C")
                                } catch (_: Exception) {
                                    Color.BLACK
                                })
                                setBottomPreviewSelectTextColor(
                                    try {
                                        Color.parseColor("#0256FF")
                                    } catch (_: Exception) {
                                        Color.BLACK
                                    })
                            }
                        )
                    })
                    .isDisplayCamera(false)
                    .forResult(
                        TaggedResultListener(
                            fragment, 6
                        )
                    )

            }

            else -> {
                // 删除选中的文件
                fragment.adapter.getSelectedFiles()
                    .forEach { file ->
                        file.delete()
                    }
                // After the loop, loadBackupData rebuilds the list instead of the adapter's
                // entries being removed one by one.
                fragment.loadBackupData()


            }
        }
    }
}
