package app.dialog2

import app.network.ApiResult
import app.network.ApiSuccess
import app.network.request.ApiRepository

class TimeSyncJob(private val onFinished: () -> Any?) {

    suspend fun run() {
        // Falls back to the device clock on any non-success result, so onFinished always runs; a
        // non-numeric success string throws from parseLong and skips it.
        val repository = AppStateHolder.instance.value as ApiRepository
        val result = repository.getServiceAlignTime() as ApiResult<*>
        if (result is ApiSuccess<*>) {
            val timeStr = result.data as String
            AppStateHolder.offsetMillis = java.lang.Long.parseLong(timeStr)
            onFinished()
        } else {
            // Local time stands in when the server call fails, so the clock is set on both paths.
            AppStateHolder.offsetMillis = System.currentTimeMillis()
            onFinished()
        }
    }
}
