// Stand-in for the Umeng common SDK (com.umeng.umsdk:common, vendor repository only): init and the OAID query.
// This host has no device advertising id, so getOaid answers an empty one, as a device without OAID support does.
package com.umeng.commonsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.umeng.commonsdk.listener.OnGetOaidListener

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmField
    var isInit = false

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        isInit = true
    }

    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {
        Handler(Looper.getMainLooper()).post { listener.onGetOaid("") }
    }
}
