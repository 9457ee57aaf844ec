/*
 * Supplies objects and runs UI actions for PrivacyFragment, chosen by an action number. invoke
 * returns a PrivacyItemListener for 0 and a PrivacyTypeAdapter wired to onTypeItemClick for
 * unlisted numbers. For 1, 2, 4 and 5 it runs invokeAction and returns Unit. Those actions request
 * storage permission, open a styled PictureSelector gallery, or reset the fragment's selection
 * state, and action 4 also dismisses the privacy dialog.
 */
package app.action

import android.graphics.Color
import android.util.Log
import app.dialog2.PrivacyImageEngine
import app.dialog2.PrivacyDialogHelper
import app.permission.PermissionInterceptor
import app.ui.PrivacyItemListener
import app.ui.handlers.TaggedResultListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyTypeAdapter
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment

// Falls back to black when the color string can't be parsed
private fun parseColorOrBlack(color: String): Int =
    try {
        Color.parseColor(color)
    } catch (e: Exception) {
        Color.BLACK
    }

class PrivacyFragmentAction(
    private val fragment: PrivacyFragment,
    private val action: Int
) : Function0<Any> {
    /**
     * The result is Any because each branch yields a different type, so callers must cast it to
     * what they asked for.
     */
    override fun invoke(): Any =
        when (action) {
            0 -> PrivacyItemListener(fragment.requireContext())
            1, 2, 4, 5 -> {
                invokeAction()
            }
            else -> PrivacyTypeAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    fragment.onTypeItemClick(this, position)
                }
            }
        }

    /**
     * invoke only calls this for 1, 2, 4 and 5, so the else branch below handles only 5.
     */
    private fun invokeAction() {
        when (action) {
            1 -> PrivacyClickHandler.requestStoragePermission(fragment)
            2 -> {
                // Opens the gallery for all media types with at most 30 items and 30 videos and no
                // previews. Permission requests go through PermissionInterceptor(5).
                val model = PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofAll())
                    .setImageEngine(PrivacyImageEngine)
                    .isWithSelectVideoImage(true)
                    .isPreviewAudio(false)
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .setMaxSelectNum(30)
                    .setMaxVideoSelectNum(30)
                    .setPermissionsInterceptListener(PermissionInterceptor(5))
                // The style is built in four parts: main list, album window, title bar and bottom
                // bar. All four are attached before the selector is opened.
                val style = PictureSelectorStyle()

                val mainStyle = SelectMainStyle()
                // The color strings are fixed literals; parseColorOrBlack only guards against a
                // parse failure.
                mainStyle.setStatusBarColor(parseColorOrBlack("#FFFFFF"))
                mainStyle.setDarkStatusBarBlack(true)
                mainStyle.setMainListBackgroundColor(parseColorOrBlack("#FFFFFF"))
                mainStyle.setSelectBackground(R.drawable.select_cb)
                mainStyle.setPreviewSelectRelativeBottom(true)
                mainStyle.setCompleteSelectRelativeTop(true)
                mainStyle.setSelectNormalTextColor(parseColorOrBlack("#000000"))
                mainStyle.setSelectNormalTextSize(14)
                mainStyle.setSelectTextColor(parseColorOrBlack("#336EF5"))
                mainStyle.setSelectTextSize(14)
                style.setSelectMainStyle(mainStyle)

                val albumStyle = AlbumWindowStyle()
                albumStyle.setAlbumAdapterItemTitleSize(16)
                albumStyle.setAlbumAdapterItemTitleColor(parseColorOrBlack("#000000"))
                style.setAlbumWindowStyle(albumStyle)

                val titleStyle = TitleBarStyle()
                titleStyle.setTitleBackgroundColor(parseColorOrBlack("#FFFFFF"))
                titleStyle.setHideCancelButton(true)
                titleStyle.setTitleTextSize(18)
                titleStyle.setTitleTextColor(parseColorOrBlack("#000000"))
                titleStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back)
                // Bar heights go through dpToPx: 44 dp for the title bar here and 50 dp for the
                // bottom bar below.
                titleStyle.setTitleBarHeight(PrivacyDialogHelper.dpToPx(44))
                titleStyle.setTitleDrawableRightResource(R.drawable.ps_ic_trans_up)
                style.setTitleBarStyle(titleStyle)

                val bottomStyle = BottomNavBarStyle()
                bottomStyle.setBottomNarBarBackgroundColor(parseColorOrBlack("#F8F8F8"))
                bottomStyle.setBottomSelectNumResources(R.drawable.picture_num_oval_blue)
                bottomStyle.setBottomSelectNumTextSize(14)
                bottomStyle.setBottomSelectNumTextColor(parseColorOrBlack("#FFFFFF"))
                bottomStyle.setBottomNarBarHeight(PrivacyDialogHelper.dpToPx(50))
                bottomStyle.setBottomPreviewNormalTextSize(18)
                bottomStyle.setBottomPreviewNormalTextColor(parseColorOrBlack("#000000"))
                bottomStyle.setBottomPreviewSelectTextColor(parseColorOrBlack("#336EF5"))
                style.setBottomBarStyle(bottomStyle)

                // Camera capture is hidden. Picked media go to TaggedResultListener with tag 5,
                // the same number as the permission interceptor.
                model.setSelectorUIStyle(style)
                    .isDisplayCamera(false)
                    .forResult(TaggedResultListener(fragment, 5))
            }
            4 -> {
                Log.e("abc-PrivacySpace", "saveSomeFileToPrivateStorage -> complete")
                // Clears the selection, then closes the dialog. The safe call skips dismiss when
                // privacyDialog is null.
                fragment.resetSelectionState()
                fragment.privacyDialog?.dismiss()
            }
            else -> {
                // Action 5 only clears the selection and leaves any dialog open.
                fragment.resetSelectionState()
            }
        }
    }
}
