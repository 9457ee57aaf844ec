package com.landeno.rjyczj.hidden.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.store.UserDataStore
import app.store.WxAppHolder
import appserver.AppServer
import com.landeno.rjyczj.hidden.ui.adapter.NoteAdapter
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.ui.handlers.TaggedResultListener
import java.io.File

/** Notes of a signed-in (tourist) user: the list, "+", a note with a picture, back on the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteActivityTest {
    private val server = AppServer().start()

    @Before
    fun setUp() {
        startLikeApp(server)
        val vm = GlobalContext.get().get<UserViewModel>()
        val call = vm.viewModelScope.async(Dispatchers.IO) { vm.api.registerTourist() }
        waitFor { call.isCompleted }
        waitFor { stored()[UserDataStore.tokenKey].orEmpty().isNotEmpty() }
    }

    @After
    fun tearDown() {
        stopLikeApp(server)
    }

    private fun stored() = runBlocking { (GlobalContext.get().get<WxAppHolder>() as UserDataStore).dataStore.data.first() }

    @Test
    fun noteWithAPictureIsListedWithTheUploadedPicturesUrl() {
        val list = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        list.binding.ivAdd.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AddNoteActivity::class.java.name, next.component!!.className)

        val add = Robolectric.buildActivity(AddNoteActivity::class.java, next).setup().get()
        // what the gallery hands back for the picked picture (ActionLambda kind 5's listener)
        val picture = File(add.cacheDir, "pic.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        TaggedResultListener(add, 0).onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        waitFor { add.content.startsWith(server.url) }
        add.binding.etContent.setText("买牛奶")
        add.binding.tvCommit.performClick()
        waitFor { add.isFinishing }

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
        assertEquals("请输入便签内容", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }
}
