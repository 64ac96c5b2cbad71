/*
 * Serializable progress record for one SBC set, with value equality over all four fields, so two
 * decoded records with the same contents compare and hash equal.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the class name, and toString prints the short form of that serial
 * name.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkTokenStoreSbcSetProgress")
class SbcSetProgress(
    val setId: Int,
    val completedChallenges: Int,
    val vote: SdkVote?,
    val favorite: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbcSetProgress) return false

        return setId == other.setId &&
                completedChallenges == other.completedChallenges &&
                vote == other.vote &&
                favorite == other.favorite
    }

    // ✅ Required with equals
    override fun hashCode(): Int {
        // A 31-multiplier hash over the same fields that equals compares, with a null vote
        // contributing 0, keeps equal objects' hashes equal.
        var result = setId.hashCode()
        result = 31 * result + completedChallenges.hashCode()
        result = 31 * result + (vote?.hashCode() ?: 0)
        result = 31 * result + favorite.hashCode()
        return result
    }

    override fun toString(): String =
        "SdkTokenStoreSbcSetProgress(setId=$setId, completedChallenges=$completedChallenges, vote=$vote, favorite=$favorite)"
}
