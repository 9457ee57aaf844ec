package com.landeno.rjyczj.hidden.ui

import android.app.Application
import app.di2.appModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheVersionAndBackCloses() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            modules(appModules)
        }
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.0.0 003 V6", activity.binding.versionText.text.toString())
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
