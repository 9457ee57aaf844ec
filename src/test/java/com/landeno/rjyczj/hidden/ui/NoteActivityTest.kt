package com.landeno.rjyczj.hidden.ui

import com.landeno.rjyczj.hidden.ui.adapter.NoteAdapter
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.ui.handlers.TaggedResultListener
import java.io.File
import testsupport.AppTest
import testsupport.waitFor

/** Notes of a signed-in (tourist) user: the list, "+", a note with a picture, back on the list. */
@RunWith(RobolectricTestRunner::class)
class NoteActivityTest : AppTest() {

    @Before
    fun setUp() = signedIn() // the tourist that the app registered at start

    @Test
    fun noteWithAPictureIsListedWithTheUploadedPicturesUrl() {
        // Each screen is built from its own fresh controller, so the state carried from one screen
        // to the next is only what the app saved or sent to the server.
        val list = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        list.binding.ivAdd.performClick()
        // The started intent is handed to the next builder below, so AddNoteActivity gets the same
        // extras the list put in.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AddNoteActivity::class.java.name, next.component!!.className)

        val add = Robolectric.buildActivity(AddNoteActivity::class.java, next).setup().get()
        // what the gallery hands back for the picked picture (ActionLambda kind 5's listener)
        val picture = File(add.cacheDir, "pic.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        TaggedResultListener(add, 0).onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        // Content holds the server URL once the upload ends, not the local path; committing
        // earlier would save the wrong address.
        waitFor { add.content.startsWith(server.url) }
        add.binding.etContent.setText("买牛奶")
        add.binding.tvCommit.performClick()
        waitFor { add.isFinishing }

        // A new list screen loads the notes again, so the assertions see what the server kept.
        val again = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        val adapter = again.adapter.value as NoteAdapter
        waitFor { adapter.data.isNotEmpty() }
        assertEquals("买牛奶", adapter.data[0].content)
        assertEquals(add.content, adapter.data[0].urls)
    }

    @Test
    fun emptyNoteIsRefused() {
        val add = Robolectric.buildActivity(AddNoteActivity::class.java).setup().get()
        add.binding.tvCommit.performClick()
        // With empty content, commit shows a toast and the screen stays open.
        assertEquals("请输入便签内容", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }
}
