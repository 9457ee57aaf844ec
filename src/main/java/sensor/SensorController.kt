package sensor

import android.content.Context

/** Holds the context that the sensor service is looked up from (ActionLambda kind 2). */
class SensorController(val context: Context)
