// Part of the Umeng stand-in (see ../UMConfigure.kt): the OAID callback.
package com.umeng.commonsdk.listener

interface OnGetOaidListener {
    fun onGetOaid(oaid: String?)
}
