/*
 * Runs one step of the photo backup flow in CTPhotoFragment, chosen by actionId: 0 requests
 * storage permission, 2 opens a styled PictureSelector gallery, 1 finishes a backup, and any other
 * id deletes the selected files. Step 0 hands PrivacyImageEngine a new action with id 2, so the
 * gallery step is reached through the permission request and not directly. The gallery's result
 * goes to TaggedResultListener with tag 2. Step 1 and the delete step both end with loadPhotos, so
 * the fragment's list matches the files on disk.
 */
package app.action

import app.dialog2.PreferenceStore
import app.dialog2.PrivacyDialogHelper
import app.dialog2.PrivacyImageEngine
import events.PrivacyJumpEvent
import app.util2.ToastUtils
import app.permission.PermissionInterceptor
import app.ui.handlers.TaggedResultListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.AlbumWindowStyle
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment
import org.greenrobot.eventbus.EventBus

class CTPhotoBackupAction(private val fragment: CTPhotoFragment, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // requireActivity throws IllegalStateException if the fragment is not attached; the id
            // 2 action passed along is what opens the gallery.
            0 -> PrivacyImageEngine.requestStoragePermission(fragment.requireActivity(), CTPhotoBackupAction(fragment, 2))
            1 -> {
                // The photo list is reloaded after the toast, then the selection UI is closed; the
                // ?. call skips the dismiss when selectionListener is null.
                ToastUtils.show(fragment, "备份成功")
                fragment.loadPhotos()
                fragment.selectionListener?.dismiss()
            }
            2 -> {
                // First grant: remember it and notify the video backup page
                if (!(PreferenceStore.get(false, "KEY_IS_FIRST_PRIVACY_GRANTED") as Boolean)) {
                    // The flag is stored before the event is posted, so later passes through this
                    // branch skip the block and the event is sent at most once while the stored
                    // flag stays true.
                    PreferenceStore.put(true, "KEY_IS_FIRST_PRIVACY_GRANTED")
                    EventBus.getDefault().post(PrivacyJumpEvent("VideoBackupFragment"))
                }
                // The gallery opens on images with up to 30 picks (and 30 videos), with every
                // preview turned off and permission checks routed through PermissionInterceptor
                // with id 2.
                val selector = PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PrivacyImageEngine)
                    .isWithSelectVideoImage(true)
                    .isPreviewAudio(false)
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .setMaxSelectNum(30)
                    .setMaxVideoSelectNum(30)
                    .setPermissionsInterceptListener(PermissionInterceptor(2))
                // Each colour below is parsed inside try/catch: Color.parseColor throws
                // IllegalArgumentException for a malformed string, and Color.BLACK is used in its
                // place.
                val selectorStyle = PictureSelectorStyle()
                val selectMainStyle = SelectMainStyle()
                selectMainStyle.setStatusBarColor(try { android.graphics.Color.parseColor("#FFFFFF") } catch (e: Exception) { android.graphics.Color.BLACK })
                selectMainStyle.setDarkStatusBarBlack(true)
                selectMainStyle.setMainListBackgroundColor(try { android.graphics.Color.parseColor("#FFFFFF") } catch (e: Exception) { android.graphics.Color.BLACK })
                selectMainStyle.setSelectBackground(com.landeno.rjyczj.hidden.R.drawable.xml_lock_icon)
                selectMainStyle.setPreviewSelectRelativeBottom(true)
                selectMainStyle.setCompleteSelectRelativeTop(true)
                selectMainStyle.setSelectNormalTextColor(try { android.graphics.Color.parseColor("#1C1C1C") } catch (e: Exception) { android.graphics.Color.BLACK })
                selectMainStyle.setSelectNormalTextSize(16)
                selectMainStyle.setSelectNormalText("请选择")
                selectMainStyle.setSelectTextColor(try { android.graphics.Color.parseColor("#1259FF") } catch (e: Exception) { android.graphics.Color.BLACK })
                selectMainStyle.setSelectTextSize(16)
                selectMainStyle.setSelectText("已选择")
                selectorStyle.setSelectMainStyle(selectMainStyle)
                val albumWindowStyle = AlbumWindowStyle()
                albumWindowStyle.setAlbumAdapterItemTitleSize(18)
                albumWindowStyle.setAlbumAdapterItemTitleColor(try { android.graphics.Color.parseColor("#000000") } catch (e: Exception) { android.graphics.Color.BLACK })
                selectorStyle.setAlbumWindowStyle(albumWindowStyle)
                val titleBarStyle = TitleBarStyle()
                titleBarStyle.setTitleBackgroundColor(try { android.graphics.Color.parseColor("#FFFFFF") } catch (e: Exception) { android.graphics.Color.BLACK })
                titleBarStyle.setHideCancelButton(true)
                titleBarStyle.setTitleTextSize(18)
                titleBarStyle.setTitleTextColor(try { android.graphics.Color.parseColor("#000000") } catch (e: Exception) { android.graphics.Color.BLACK })
                titleBarStyle.setTitleLeftBackResource(com.landeno.rjyczj.hidden.R.drawable.ic_left_arrow)
                titleBarStyle.setTitleBarHeight(PrivacyDialogHelper.dpToPx(44))
                titleBarStyle.setTitleDrawableRightResource(com.landeno.rjyczj.hidden.R.drawable.ic_my_top_down)
                selectorStyle.setTitleBarStyle(titleBarStyle)
                val bottomNavBarStyle = BottomNavBarStyle()
                bottomNavBarStyle.setBottomNarBarBackgroundColor(try { android.graphics.Color.parseColor("#F8F8F8") } catch (e: Exception) { android.graphics.Color.BLACK })
                bottomNavBarStyle.setBottomSelectNumResources(com.landeno.rjyczj.hidden.R.drawable.shape_bottom_select_num)
                bottomNavBarStyle.setBottomSelectNumTextSize(14)
                bottomNavBarStyle.setBottomSelectNumTextColor(try { android.graphics.Color.parseColor("#FFFFFF") } catch (e: Exception) { android.graphics.Color.BLACK })
                bottomNavBarStyle.setBottomNarBarHeight(PrivacyDialogHelper.dpToPx(50))
                bottomNavBarStyle.setBottomPreviewNormalTextSize(18)
                bottomNavBarStyle.setBottomPreviewNormalTextColor(try { android.graphics.Color.parseColor("#1C1C1C") } catch (e: Exception) { android.graphics.Color.BLACK })
                bottomNavBarStyle.setBottomPreviewSelectTextColor(try { android.graphics.Color.parseColor("#0256FF") } catch (e: Exception) { android.graphics.Color.BLACK })
                selectorStyle.setBottomBarStyle(bottomNavBarStyle)
                // The style is attached only after all four of its parts are filled in; the camera
                // tile is hidden, and the picked media go to TaggedResultListener with the
                // fragment and tag 2.
                selector.setSelectorUIStyle(selectorStyle)
                    .isDisplayCamera(false)
                    .forResult(TaggedResultListener(fragment, 2))
            }
            else -> {
                // Deletes every file the adapter reports as selected, then reloads. File.delete
                // only returns false on failure, so a file that cannot be removed stays on disk
                // and shows again after loadPhotos.
                val adapter = fragment.adapter
                val iterator = adapter.getSelectedFiles().iterator()
                while (iterator.hasNext()) {
                    iterator.next().delete()
                }
                fragment.loadPhotos()
            }
        }
    }
}
