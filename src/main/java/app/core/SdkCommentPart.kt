/*
 * Serializable piece of comment text, with an optional tag.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkCommentPart")
data class SdkCommentPart(val text: String, val tag: CommentTag2?)
