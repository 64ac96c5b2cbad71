/*
 * Gson model of a user's match and coin totals. Lombok creates getters for matches, won, coin
 * balance and total value.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class UserStats {
    @SerializedName("matches")
    @Expose
    private Integer matches;

    @SerializedName("won")
    @Expose
    private Integer won;

    @SerializedName("coinbalance")
    @Expose
    private Integer coinBalance;

    @SerializedName("total_value")
    @Expose
    private Integer totalValue;

    /**
     * The loss and draw getters are suppressed, so nothing reads these fields through an accessor.
     */
    @Getter(AccessLevel.NONE)
    @SerializedName("loss")
    @Expose
    private Integer loss;

    @Getter(AccessLevel.NONE)
    @SerializedName("draw")
    @Expose
    private Integer draw;

}
