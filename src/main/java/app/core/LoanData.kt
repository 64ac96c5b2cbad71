/*
 * Describes a loan as either a time-based or a match-based variant, serialized polymorphically
 * under the given serial names.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.components.misc.LoanData")
sealed interface LoanData {

    /**
     * Duration stays raw text, never parsed here.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.LoanData.TimeLoan")
    data class TimeLoan(
        val duration: String,
    ) : LoanData

    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.LoanData.MatchLoan")
    data class MatchLoan(
        val matches: String,
    ) : LoanData
}
