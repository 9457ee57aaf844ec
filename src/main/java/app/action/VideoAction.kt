/*
 * Runs one of four video actions on CTVideoFragment, selected by action code. Code 0 requests
 * storage permission and continues as code 2. Code 2 opens a styled video picker whose results go
 * to TaggedResultListener. Code 1 reports a finished backup, reloads the list and closes the
 * scanner. Any code from 3 up deletes the selected files and reloads.
 */
package app.action

import android.graphics.Color
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyDialogHelper
import app.dialog2.PrivacyImageEngine
import org.greenrobot.eventbus.EventBus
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
import com.landeno.rjyczj.hidden.ui.main.CTVideoFragment
import java.io.File

class VideoAction(
    private val fragment: CTVideoFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        when (action) {
            0 -> {
                // The permission engine gets a code-2 instance, so the picker opens only after
                // permission is handled there.
                PrivacyImageEngine.requestStoragePermission(
                    fragment.requireActivity(),
                    VideoAction(fragment, 2)
                )
            }

            1 -> {
                // fileScanner may be null; the safe call skips the dismiss in that case.
                ToastUtils.showFragmentToast(fragment, "备份成功")
                fragment.loadVideos()
                fragment.fileScanner?.dismiss()
            }

            2 -> {
                // The flag is read with false passed as the first argument. On the first pass it
                // is still false, so it is stored as true and
                // PrivacyJumpEvent("PictureBackupFragment") is posted. Later passes skip the event
                // and go straight to the picker.
                val isFirstGranted = PreferenceStore.get(false, "KEY_IS_FIRST_PRIVACY_GRANTED") as Boolean
                if (!isFirstGranted) {
                    PreferenceStore.put(true, "KEY_IS_FIRST_PRIVACY_GRANTED")
                    EventBus.getDefault().post(PrivacyJumpEvent("PictureBackupFragment"))
                }
                // Opens a gallery limited to videos, with previews turned off and up to 30 items.
                // Permission requests go through PermissionInterceptor(3).
                val popAnimator = PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(PrivacyImageEngine)
                    .isWithSelectVideoImage(true)
                    .isPreviewAudio(false)
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .setMaxSelectNum(30)        // 图片
                    .setMaxVideoSelectNum(30)  // 视频
                    .setPermissionsInterceptListener(PermissionInterceptor(3))
                // The four style objects are filled in one by one and attached to selectorStyle.
                // Each colour string goes through safeParseColor, so a bad string gives black
                // instead of throwing.
                val selectorStyle = PictureSelectorStyle()
                val selectMainStyle = SelectMainStyle()
                selectMainStyle.setStatusBarColor(safeParseColor("#FFFFFF", Color.BLACK))
                selectMainStyle.setDarkStatusBarBlack(true)
                selectMainStyle.setMainListBackgroundColor(safeParseColor("#FFFFFF", Color.BLACK))
                selectMainStyle.setSelectBackground(R.drawable.select_cb)
                selectMainStyle.setPreviewSelectRelativeBottom(true)
                selectMainStyle.setCompleteSelectRelativeTop(true)
                selectMainStyle.setSelectNormalTextColor(safeParseColor("#1C1C1C", Color.BLACK))
                selectMainStyle.setSelectNormalTextSize(16)
                selectMainStyle.setSelectNormalText("请选择")
                selectMainStyle.setSelectTextColor(safeParseColor("#1259FF", Color.BLACK))
                selectMainStyle.setSelectTextSize(16)
                selectMainStyle.setSelectText("已选择")
                selectorStyle.setSelectMainStyle(selectMainStyle)

                val albumWindowStyle = AlbumWindowStyle()
                albumWindowStyle.setAlbumAdapterItemTitleSize(18)
                albumWindowStyle.setAlbumAdapterItemTitleColor(safeParseColor("#000000", Color.BLACK))
                selectorStyle.setAlbumWindowStyle(albumWindowStyle)

                val titleBarStyle = TitleBarStyle()
                titleBarStyle.setTitleBackgroundColor(safeParseColor("#FFFFFF", Color.BLACK))
                titleBarStyle.setHideCancelButton(true)
                titleBarStyle.setTitleTextSize(18)
                titleBarStyle.setTitleTextColor(safeParseColor("#000000", Color.BLACK))
                titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back)
                // Heights are given in dp and turned into pixels with dpToPx, 44 dp for the title
                // bar and 50 dp for the bottom bar.
                titleBarStyle.setTitleBarHeight(PrivacyDialogHelper.dpToPx(44))
                titleBarStyle.setTitleDrawableRightResource(R.drawable.select_selector_down)
                selectorStyle.setTitleBarStyle(titleBarStyle)

                val bottomBarStyle = BottomNavBarStyle()
                bottomBarStyle.setBottomNarBarBackgroundColor(safeParseColor("#F8F8F8", Color.BLACK))
                bottomBarStyle.setBottomSelectNumResources(R.drawable.select_num_bg)
                bottomBarStyle.setBottomSelectNumTextSize(14)
                bottomBarStyle.setBottomSelectNumTextColor(safeParseColor("#FFFFFF", Color.BLACK))
                bottomBarStyle.setBottomNarBarHeight(PrivacyDialogHelper.dpToPx(50))
                bottomBarStyle.setBottomPreviewNormalTextSize(18)
                bottomBarStyle.setBottomPreviewNormalTextColor(safeParseColor("#1C1C1C", Color.BLACK))
                bottomBarStyle.setBottomPreviewSelectTextColor(safeParseColor("#0256FF", Color.BLACK))
                selectorStyle.setBottomBarStyle(bottomBarStyle)
                // The style is applied only after it is fully built, the camera tile is hidden,
                // and the picked media go to TaggedResultListener with tag 3.
                popAnimator.setSelectorUIStyle(selectorStyle)
                    .isDisplayCamera(false)
                    .forResult(TaggedResultListener(fragment, 3))
            }

            else -> {
                // Deletes each file the adapter reports as selected, then reloads the list so the
                // deleted entries disappear.
                val files: ArrayList<File> = fragment.adapter.getSelectedFiles()
                for (file in files) {
                    file.delete()
                }
                fragment.loadVideos()
            }
        }
    }

    // 颜色解析失败时返回 fallback
    private fun safeParseColor(color: String, fallback: Int): Int =
        try {
            // Color.parseColor throws IllegalArgumentException for an unknown format. For example,
            // "#1259FF" parses normally, while "#12" falls through to the fallback, Color.BLACK in
            // every call here.
            Color.parseColor(color)
        } catch (e: Exception) {
            fallback
        }
}
