/*
 * Serializable response holding only a nullable rejection string, stored under a fixed serial name
 * rather than the class name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.responses.CommentReportApiResponse")
data class CommentReportApiResponse(
    val rejection: String?,
)
