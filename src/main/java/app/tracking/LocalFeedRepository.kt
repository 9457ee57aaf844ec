package app.tracking

import app.repository.AdServerApi
import app.repository.ApiServiceProvider

/**
 * The ad server's report endpoints, used by the report functions of this package.
 */
class LocalFeedRepository(val api: ReportApi = ReportApi(ApiServiceProvider.get()))

/**
 * Every report is a form POST with its data read as Any. Callers get the raw ApiResponse and check
 * only its code. Each default LocalFeedRepository builds its own ReportApi and client.
 */
class ReportApi(private val server: AdServerApi) {
    suspend fun reportBlackList(fields: Map<String, String>) = report("/ad/report/black-list", fields)

    suspend fun reportCpm(fields: Map<String, String>) = report("/ad/report/cpm", fields)

    suspend fun reportDeviceInfo(fields: Map<String, String>) = report("/ad/report/device-info", fields)

    suspend fun reportEvent(fields: Map<String, String>) = report("/ad/report/event", fields)

    suspend fun reportRetention(fields: Map<String, String>) = report("/ad/report/retention", fields)

    private suspend fun report(path: String, fields: Map<String, String>) =
        server.post<Any>(path, fields, Any::class.java)
}
