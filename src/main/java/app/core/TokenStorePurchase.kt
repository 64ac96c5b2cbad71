/*
 * Holds a purchase as value data; equality also compares the private identifier fields.
 */
package app.core

data class TokenStorePurchase(
    private val purchaseId: String,
    private val bundleId: Int?,
    val title: String?,
    val cost: Int,
    val repeats: Int?,
    val expires: Timestamp?,
    val rewards: List<Reward>,
) {
    companion object
}
