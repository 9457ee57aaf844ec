/*
 * Opens the PictureSelector gallery inside PrivacyActivity with a fully custom style and sends the
 * picked media to TaggedResultListener. Mode 0 opens nothing itself. It routes through
 * PrivacyImageEngine's storage-permission request and hands over a copy of this launcher set to
 * mode 1, and that copy builds and launches the selector. chooseMode is passed unchanged to
 * openGallery and picks which media kinds are listed.
 */
package app.ui.handlers

import android.graphics.Color
import app.dialog2.PrivacyDialogHelper
import app.dialog2.PrivacyImageEngine
import app.permission.PermissionInterceptor
import app.util.ViewUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.PrivacyActivity

internal class GalleryPickerLauncher(
    private val activity: PrivacyActivity,
    private val chooseMode: Int,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Any nonzero mode takes the launch branch, not only 1.
        if (mode != 0) {
            val bottomLayout = activity.binding.mustAddLayerAny
            // 0 is View.VISIBLE, so the bottom layer is hidden only when it is currently shown.
            if (bottomLayout.visibility == 0) {
                ViewUtils.hide(activity.binding.mustAddLayerAny)
            }
            // Later in this chain the camera entry is turned off and results go to a
            // TaggedResultListener built with argument 1.
            PictureSelector.create(activity)
                .openGallery(chooseMode)
                .setImageEngine(PrivacyImageEngine)
                .isPreviewImage(false)
                .isPreviewVideo(false)
                .setMaxSelectNum(30)
                .setMaxVideoSelectNum(30)
                .setPermissionsInterceptListener(PermissionInterceptor(1))
                .let { model ->
                    val selectorStyle = PictureSelectorStyle()
                    // Each style object is filled in its own also block and attached to
                    // selectorStyle at the end of that block.
                    SelectMainStyle().also { mainStyle ->
                        mainStyle.setStatusBarColor(try {
                            // Every color here is parsed from a hex string; if parsing threw,
                            // black would be used instead.
                            Color.parseColor("#FFFFFF")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        // Asks for dark status-bar content over the status-bar color set just
                        // above.
                        mainStyle.setDarkStatusBarBlack(true)
                        mainStyle.setMainListBackgroundColor(try {
                            Color.parseColor("#FFFFFF")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        mainStyle.setSelectBackground(R.drawable.ps_selected_image_number_selected)
                        // The preview control is placed relative to the bottom, and the
                        // complete-selection control relative to the top.
                        mainStyle.setPreviewSelectRelativeBottom(true)
                        mainStyle.setCompleteSelectRelativeTop(true)
                        mainStyle.setSelectNormalTextColor(try {
                            Color.parseColor("#3D3D3D")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        mainStyle.setSelectNormalTextSize(14)
                        mainStyle.setSelectTextColor(try {
                            Color.parseColor("#0256FF")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        mainStyle.setSelectTextSize(14)
                        selectorStyle.setSelectMainStyle(mainStyle)
                    }

                    AlbumWindowStyle().also { albumStyle ->
                        albumStyle.setAlbumAdapterItemTitleSize(18)
                        albumStyle.setAlbumAdapterItemTitleColor(try {
                            Color.parseColor("#3D3D3D")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        selectorStyle.setAlbumWindowStyle(albumStyle)
                    }

                    // The title bar hides the cancel button, shows R.drawable.back on the left and
                    // page_up to the right of the title, and is 44 dp tall after dpToPx converts
                    // it to pixels.
                    TitleBarStyle().also { titleStyle ->
                        titleStyle.setTitleBackgroundColor(try {
                            Color.parseColor("#FFFFFF")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        titleStyle.setHideCancelButton(true)
                        titleStyle.setTitleTextSize(18)
                        titleStyle.setTitleTextColor(try {
                            Color.parseColor("#3D3D3D")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        titleStyle.setTitleLeftBackResource(R.drawable.back)
                        titleStyle.setTitleBarHeight(PrivacyDialogHelper.dpToPx(44))
                        titleStyle.setTitleDrawableRightResource(R.drawable.page_up)
                        selectorStyle.setTitleBarStyle(titleStyle)
                    }

                    // The bottom bar is 50 dp tall after conversion by dpToPx; the selected-count
                    // badge uses shape_select_num with text size 14.
                    BottomNavBarStyle().also { bottomStyle ->
                        bottomStyle.setBottomNarBarBackgroundColor(try {
                            Color.parseColor("#FFFFFF")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        bottomStyle.setBottomSelectNumResources(R.drawable.shape_select_num)
                        bottomStyle.setBottomSelectNumTextSize(14)
                        bottomStyle.setBottomSelectNumTextColor(try {
                            Color.parseColor("#FFFFFF")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        bottomStyle.setBottomNarBarHeight(PrivacyDialogHelper.dpToPx(50))
                        bottomStyle.setBottomPreviewNormalTextSize(18)
                        bottomStyle.setBottomPreviewNormalTextColor(try {
                            Color.parseColor("#3D3D3D")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        bottomStyle.setBottomPreviewSelectTextColor(try {
                            Color.parseColor("#0256FF")
                        } catch (e: Exception) {
                            Color.BLACK
                        })
                        selectorStyle.setBottomBarStyle(bottomStyle)
                    }

                    // Attached last, once all four sub-styles have been set on selectorStyle.
                    model.setSelectorUIStyle(selectorStyle)
                }
                .isDisplayCamera(false)
                .forResult(TaggedResultListener(activity, 1))
        } else {
            // The new launcher has mode 1, so invoking it opens the gallery instead of asking for
            // permission again; when it gets invoked is up to PrivacyImageEngine.
            PrivacyImageEngine.requestStoragePermission(activity, GalleryPickerLauncher(activity, chooseMode, 1))
        }
    }
}
