/*
 * Request body holding a list of comment parts, serialized under an explicit serial name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.requests.CommentSubmitApiRequest")
data class CommentSubmitApiRequest(
    val parts: List<SdkCommentPart>,
)
