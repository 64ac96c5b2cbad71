package com.taltator.addapptr

/**
 * A class holding the information about the user that is getting a reward via
 * the Server-To-Server verification mechanism.
 */
class RewardedAdSSVInfo(
        val userId: String,
        val customString: String? = null
) {
    /**
     * A null customString appears as the text null inside the quotes.
     */
    override fun toString(): String {
        return "AATSSVInfo{" +
                "userId='$userId'" +
                ", customString='$customString'" +
                "}"
    }
}
