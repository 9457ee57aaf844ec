package com.landeno.rjyczj.hidden.ui

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog2.showSupportDialog
import com.landeno.rjyczj.hidden.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

@RunWith(RobolectricTestRunner::class)
class ContactActivityTest : AppTest() {

    @Test
    fun supportDialogOpensContactAndTheQrCodeIsSavedToTheGallery() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog's support icon is what starts ContactActivity.
        showSupportDialog(host)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_support_server)!!.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ContactActivity::class.java.name, intent.component!!.className)

        // Granted before ContactActivity starts, so the save does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val contact = Robolectric.buildActivity(ContactActivity::class.java, intent).setup().get()
        // the gallery's storage for the image the app inserts (Robolectric has no media provider)
        val saved = java.io.ByteArrayOutputStream()
        // Registered before the save: the first insert gets id 1, so the bytes written to that URI
        // land in saved.
        shadowOf(contact.contentResolver).registerOutputStream(
            android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        contact.binding.mustSaveAny.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val inserted = shadowOf(contact.contentResolver).insertStatements
        // Exactly one gallery row per save.
        assertEquals(1, inserted.size)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted[0].uri)
        assertEquals("image/jpeg", inserted[0].contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast())
        // a JPEG went in
        assertEquals(0xFF.toByte(), saved.toByteArray()[0])
        assertEquals(0xD8.toByte(), saved.toByteArray()[1])
    }
}
