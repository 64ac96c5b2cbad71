/*
 * Models an API result as either a success holding data with status 200 or an error holding an
 * ErrorType and description. The SerialName values set the type names written when the sealed
 * hierarchy is serialized.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.ApiResponseV2")
sealed class ApiResponseV2<out T>() {

    @SerialName("renvevan.frontenddata.api.ApiResponseV2.ErrorType")
    enum class ErrorType(val status: Int) {
        NOT_FOUND(404),
        UNAUTHORIZED(401),
        BAD_REQUEST(400),
        TOO_MANY_REQUESTS(429),
        INTERNAL_SERVER_ERROR(500),
        SERVICE_UNAVAILABLE(503),
    }

    @Serializable
    @SerialName("renvevan.frontenddata.api.ApiResponseV2.Error")
    data class ApiError<T>(
        val errorType: ErrorType,
        val description: String
    ) : ApiResponseV2<T>() {
        /**
         * Derived from the enum, so BAD_REQUEST gives 400.
         */
        val status: Int = errorType.status
    }

    @Serializable
    @SerialName("renvevan.frontenddata.api.ApiResponseV2.Success")
    data class ApiSuccess<T>(val data: T) : ApiResponseV2<T>() {
        val status: Int = 200
    }

}
