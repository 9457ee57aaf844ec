package app.dialog2

import app.network.ApiResult
import app.network.ApiSuccess
import app.network.NetworkComponent
import app.network.request.ApiRepository
import app.network.request.ResponseMapper
import app.network.request.ServiceAlignTimeRequest

class TimeSyncJob(private val onFinished: () -> Unit) {

    suspend fun run() {
        // Falls back to the device clock on any non-success result, so onFinished always runs; a
        // non-numeric success string throws from parseLong and skips it.
        val repository = AppStateHolder.repositoryLazy.value as ApiRepository
        val result = NetworkComponent.request(
            repository.apiService(),
            ServiceAlignTimeRequest(repository, null),
            null,
            ResponseMapper.SERVER_TIME,
            10
        ) as ApiResult<*>
        if (result is ApiSuccess<*>) {
            val timeStr = result.data as String
            AppStateHolder.syncedTime = java.lang.Long.parseLong(timeStr)
            onFinished()
        } else {
            // Local time stands in when the server call fails, so syncedTime is set on both paths.
            AppStateHolder.syncedTime = System.currentTimeMillis()
            onFinished()
        }
    }
}
