package app.core;

import lombok.Getter;

/**
 * What an upgrade costs: coins and points, as the server writes them ("0" or null for none).
 */
@Getter
public class UpgradePrice {

    @JsonName("coins")
    @ApiField
    private String coins;

    @JsonName("points")
    @ApiField
    private String points;
}
