package app.di2

import android.content.Context
import android.content.pm.PackageManager
import app.channel.ChannelProvider

/**
 * The real channel sent with every API call (SignedFormInterceptor "realChannel"): the
 * application's UMENG_CHANNEL meta-data, else the fixed channel "003".
 */
class AdLoadService(private val context: Context) : ChannelProvider {
    /**
     * Without GET_META_DATA, metaData would be null and every install would report "003".
     */
    override fun realChannel(): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: "003"
}
