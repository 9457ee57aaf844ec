/*
 * Runs one step of the picture backup flow, chosen by type. Type 0 asks PrivacyImageEngine for
 * storage permission and hands it a type 2 task. Type 2 opens the styled image picker, whose
 * result goes to TaggedResultListener. Type 1 reports a finished backup and refreshes the list,
 * and any other type deletes the selected backup files. The steps use the fragment's adapter,
 * holder and loadBackupData, so the fragment must be attached when the task is invoked.
 */
package app.action

import androidx.core.graphics.toColorInt
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import events.PrivacyJumpEvent
import app.util.showToast
import app.permission.PermissionInterceptor
import app.ui.handlers.TaggedResultListener
import org.greenrobot.eventbus.EventBus
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyDialogHelper
import app.dialog2.PrivacyImageEngine

class PictureBackupTask(
    private val fragment: PictureBackupFragment,
    private val type: Int
): (() -> Unit) {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        when (type) {
            0 -> {
                // requireActivity throws if the fragment is not attached at this point.
                val activity = fragment.requireActivity()
                // The type 2 task is the callback given to the permission request, so the gallery
                // is reached only through that engine call.
                PrivacyImageEngine.requestStoragePermission(activity, PictureBackupTask(fragment, 2))
            }
            1 -> {
                // The toast reports a successful backup; loadBackupData then reloads the list so
                // the new entries show.
                fragment.showToast("备份成功")
                fragment.loadBackupData()
                // The import dialog is kept in holder; it may be null, and then nothing is
                // dismissed.
                fragment.holder?.dismiss()
            }
            2 -> {
                // The flag defaults to false, so on the first run it is stored as true before the
                // jump event is posted, and later runs skip both steps; the cast assumes
                // PreferenceStore returns a Boolean for this key.
                val isFirstGranted = PreferenceStore.get(false, "KEY_IS_FIRST_PRIVACY_GRANTED") as Boolean
                if (!isFirstGranted) {
                    PreferenceStore.put(true, "KEY_IS_FIRST_PRIVACY_GRANTED")
                    EventBus.getDefault().post(PrivacyJumpEvent("VideoBackupFragment"))
                }
                // Opens an image gallery without the camera or previews and with up to 30 picks.
                // The chosen media are delivered to TaggedResultListener with tag 4, the same
                // number given to PermissionInterceptor.
                PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PrivacyImageEngine)
                    .isWithSelectVideoImage(true)
                    .isPreviewAudio(false)
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .setMaxSelectNum(30)
                    .setMaxVideoSelectNum(30)
                    .setPermissionsInterceptListener(PermissionInterceptor(4))
                    .setSelectorUIStyle(PictureSelectorStyle().apply {
                        // White status bar with dark icons and a white list background;
                        // selectNormalText and selectText are the two labels of the select
                        // control, both at size 16.
                        setSelectMainStyle(SelectMainStyle().apply {
                            statusBarColor = "#FFFFFF".toColorInt()
                            isDarkStatusBarBlack = true
                            mainListBackgroundColor = "#FFFFFF".toColorInt()
                            selectBackground = R.drawable.selector_item_select
                            isPreviewSelectRelativeBottom = true
                            isCompleteSelectRelativeTop = true
                            selectNormalTextColor = "#1C1C1C".toColorInt()
                            selectNormalTextSize = 16
                            selectNormalText = "请选择"
                            selectTextColor = "#1259FF".toColorInt()
                            selectTextSize = 16
                            selectText = "已选择"
                        })

                        setAlbumWindowStyle(AlbumWindowStyle().apply {
                            albumAdapterItemTitleSize = 18
                            albumAdapterItemTitleColor = "#000000".toColorInt()
                        })

                        // 标题栏风格
                        setTitleBarStyle(TitleBarStyle().apply {
                            titleBackgroundColor = "#FFFFFF".toColorInt()
                            isHideCancelButton = true
                            titleTextSize = 18
                            titleTextColor = "#000000".toColorInt()
                            titleLeftBackResource = R.drawable.ic_close_icon
                            // The title bar height is given as 44 dp and converted to pixels by
                            // PrivacyDialogHelper.dpToPx; the bottom bar height below uses the
                            // same conversion with 50 dp.
                            titleBarHeight = PrivacyDialogHelper.dpToPx(44)
                            titleDrawableRightResource = R.drawable.ic_album_arrow_up_icon
                        })

                        // 底部栏风格
                        setBottomBarStyle(BottomNavBarStyle().apply {
                            // 选择区域
                            bottomNarBarBackgroundColor = "#F8F8F8".toColorInt()
                            bottomSelectNumResources = R.drawable.selector_item_select_num
                            bottomSelectNumTextSize = 14
                            bottomSelectNumTextColor = "#FFFFFF".toColorInt()
                            bottomNarBarHeight = PrivacyDialogHelper.dpToPx(50)
                            // 预览
                            bottomPreviewNormalTextSize = 18
                            bottomPreviewNormalTextColor = "#1C1C1C".toColorInt()
                            bottomPreviewSelectTextColor = "#0256FF".toColorInt()
                        })
                    })
                    .isDisplayCamera(false)
                    .forResult(TaggedResultListener(fragment, 4))
            }
            else -> {
                // 删除
                fragment.adapter.getSelectedFiles().forEach {
                    // Only the files that the adapter reports as selected are removed, one at a
                    // time.
                    it.delete()
                }
                // Reloading afterwards makes the list drop the deleted files.
                fragment.loadBackupData()
            }
        }
    }
}
