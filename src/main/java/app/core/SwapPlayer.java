package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.SwapDealsItem;
import lombok.Getter;
import lombok.Setter;

/**
 * A swap deal of the user: its card, and its contract (new, expiring, active or expired).
 */
@Getter
@Setter
public class SwapPlayer extends SwapDealsItem {

    @SerializedName("contract")
    @Expose
    private Contract contract;

    @Getter
    @Setter
    public static class Contract {

        @SerializedName("new")
        @Expose
        private Integer newStatus;

        @SerializedName("active")
        @Expose
        private Integer activeStatus;

        @SerializedName("expiry")
        @Expose
        private Integer expiryStatus;
    }
}
