package com.landeno.rjyczj.hidden

import android.app.Application
import app.ads.AdConfig
import app.ads.AdSdkInitializer
import app.crash.CrashHandler
import app.database.AppDatabaseHolder
import app.di2.UserSession
import app.di2.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.startKoin

class App : Application(), KoinComponent {

    private val crashHandler: CrashHandler by inject()

    override fun onCreate() {
        // Koin must start before crashHandler is first read, since the injected property resolves
        // lazily on first access; the ad config below also reads from it.
        super.onCreate()

        // 初始化Koin
        startKoin {
            androidContext(this@App) // 使用当前Application实例的上下文
            androidFileProperties() // assets/koin.properties: the server's address and page URLs
            modules(appModules)
        }

        // 初始化崩溃处理器
        crashHandler.initialize(this)

        // 初始化数据库
        AppDatabaseHolder.initialize(this)

        // 初始化广告SDK
        AdSdkInitializer.init(
            this,
            AdConfig(
                crashHandler.adLoaderFactory,
                crashHandler.adSdkProvider,
                crashHandler.adManager,
                crashHandler.splashAdView,
                crashHandler.adEventFactory,
                crashHandler.adConfigOption
            )
        )

        // The user session (after the ad layer: its signed requests read the oaid): keeps the stored
        // user in UserSession.userInfo and registers a tourist while no token is stored.
        get<UserSession>()
    }
}
