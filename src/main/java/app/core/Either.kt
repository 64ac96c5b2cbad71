/*
 * Holds either a left or a right value and serializes through a custom serializer, with a fixed
 * serial name on each branch.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(EitherSerializer::class)
sealed class Either<out L, out R> {

    @Serializable
    @SerialName("renvevan.frontenddata.Either.Left")
    data class Left<out L>(val left: L) : Either<L, Nothing>()

    @Serializable
    @SerialName("renvevan.frontenddata.Either.Right")
    data class Right<out R>(val right: R) : Either<Nothing, R>()

}
