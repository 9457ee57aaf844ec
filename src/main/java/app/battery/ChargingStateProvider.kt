package app.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** The battery's state now, from the sticky battery broadcast. */
object ChargingStateProvider {
    @JvmStatic
    fun getChargingState(context: Context): ChargingState {
        // A null receiver registers nothing; the call only returns the last sticky battery intent,
        // or null.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        // The level is a percentage of scale: level 45 with scale 50 gives 90.0. It is -1.0 when
        // the level is missing or the scale is zero or less.
        return ChargingState(
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL,
            intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0,
            if (level < 0 || scale <= 0) -1.0 else level * 100.0 / scale,
            intent?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0) ?: 0,
            intent?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "",
            0.0,
            intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0,
        )
    }
}
