package app.core

/**
 * The outcome of one API call: its data, or why it failed (with the HTTP status when there was a
 * response).
 */
sealed class ApiCallResult<out T> {
    data class Success<T>(val data: T) : ApiCallResult<T>()

    data class Error(val code: ErrorCode, val message: String, val status: Int? = null, val details: String? = null) : ApiCallResult<Nothing>()

    /** The data mapped by transform; an error stays as it is. */
    inline fun <R> map(transform: (T) -> R): ApiCallResult<R> = when (this) {
        is Success -> Success(transform(data))
        is Error -> this
    }

    /** The data mapped by transform; an error is thrown as an ApiException. */
    inline fun <R> mapData(transform: (T) -> R): R = when (this) {
        is Success -> transform(data)
        is Error -> throw ApiException(GameError.create(code, message))
    }
}

internal object ErrorTypeMapper {
    fun map(type: ApiResponseV2.ErrorType): ErrorCode = when (type) {
        ApiResponseV2.ErrorType.NOT_FOUND -> ErrorCode.NOT_FOUND
        ApiResponseV2.ErrorType.UNAUTHORIZED -> ErrorCode.UNAUTHORIZED
        ApiResponseV2.ErrorType.BAD_REQUEST -> ErrorCode.BAD_REQUEST
        ApiResponseV2.ErrorType.TOO_MANY_REQUESTS,
        ApiResponseV2.ErrorType.INTERNAL_SERVER_ERROR,
        ApiResponseV2.ErrorType.SERVICE_UNAVAILABLE -> ErrorCode.SERVER_ERROR
    }
}
