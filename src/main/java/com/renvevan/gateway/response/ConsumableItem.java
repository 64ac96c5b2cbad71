package com.renvevan.gateway.response;

import app.core.ApiField;
import app.core.jpb;
import lombok.Getter;

/**
 * One consumable of a consumables tab with its lowest buy-now price and when it was updated.
 */
@Getter
public class ConsumableItem {
    @jpb("SubType")
    @ApiField
    private String subType;
    @jpb("LCPrice")
    @ApiField
    private String lowestBin;
    @jpb("updatedon")
    @ApiField
    private String updateTime;
}
