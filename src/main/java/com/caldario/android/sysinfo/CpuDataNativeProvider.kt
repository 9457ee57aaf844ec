package com.caldario.android.sysinfo

import android.os.Build
import java.io.File

/** The device's CPU name: the "Hardware" / "model name" line of /proc/cpuinfo, else the build's hardware. */
object CpuDataNativeProvider {
    val cpuName: String
        get() = try {
            // The first matching line wins. An unreadable file or no matching line falls back to
            // Build.HARDWARE, and to "" after that.
            File("/proc/cpuinfo").readLines()
                .firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
                ?.substringAfter(':')?.trim()
        } catch (e: Exception) {
            null
        } ?: Build.HARDWARE.orEmpty()
}
