package com.renvevan.gateway.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import lombok.Getter;

/**
 * One consumable of a consumables tab with its lowest buy-now price and when it was updated.
 */
@Getter
public class ConsumableItem {
    @SerializedName("SubType")
    @Expose
    private String subType;
    @SerializedName("LCPrice")
    @Expose
    private String lowestBin;
    @SerializedName("updatedon")
    @Expose
    private String updateTime;
}
