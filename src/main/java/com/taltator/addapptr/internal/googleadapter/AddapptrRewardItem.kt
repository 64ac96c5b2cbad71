/*
 * Exposes a reward name and amount to Google's rewarded ad API, with the amount parsed from text.
 */
package com.taltator.addapptr.internal.googleadapter

import com.google.android.gms.ads.rewarded.RewardItem

class AddapptrRewardItem(val name: String = "", value: String = ""): RewardItem {
    /**
     * Text that is not an Int, such as "abc" or a number too large for Int, becomes 0; "10"
     * becomes 10.
     */
    private val value: Int = value.toIntOrNull() ?: 0

    override fun getAmount(): Int {
        return value
    }

    override fun getType(): String {
        return name
    }
}
