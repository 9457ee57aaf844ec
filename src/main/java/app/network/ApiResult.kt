package app.network

/**
 * What NetworkComponent.safeRequest hands back: the mapped payload, or the failure with the
 * server's code and msg (-100 when the server gave none).
 */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val data: T) : ApiResult<T>()

class ApiError(val error: ApiException) : ApiResult<Nothing>()

/**
 * code is -100 when the server sent none; message may be null.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
