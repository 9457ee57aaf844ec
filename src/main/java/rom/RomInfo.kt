package rom

import com.qmuiteam.qmui.util.QMUIDeviceHelper
import java.util.function.Supplier

/**
 * What the status-bar helper knows of the ROM, as QMUI's device helper finds it: legacyFlag = an
 * Essential phone (no transparent bar below API 26), meizuFlag = a Meizu device, defaultFlag = a
 * Flyme ROM. load() reads the MIUI (romName) and Flyme (romVersion) version names QMUI has read.
 */
object RomInfo {
    @JvmField
    val legacyFlag = Supplier<Any> { QMUIDeviceHelper.isEssentialPhone() }

    @JvmField
    val meizuFlag = Supplier<Any> { QMUIDeviceHelper.isMeizu() }

    @JvmField
    val defaultFlag = Supplier<Any> { QMUIDeviceHelper.isFlyme() }

    @JvmField
    var romName: String? = null

    @JvmField
    var romVersion: String? = null

    /**
     * Overwrites both names on each call; a field QMUI left unset gives null.
     */
    @JvmStatic
    fun load() {
        romName = versionName("sMiuiVersionName")
        romVersion = versionName("sFlymeVersionName")
    }

    /**
     * Reads QMUI's private static fields by reflection; if a field is renamed, this throws
     * NoSuchFieldException.
     */
    private fun versionName(field: String): String? =
        QMUIDeviceHelper::class.java.getDeclaredField(field).apply { isAccessible = true }.get(null) as String?
}
