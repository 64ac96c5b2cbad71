package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The cheapest manager of each rarity, per nation.
 */
@Getter
public class ManagerPricesResponse {

    @JsonName("data")
    @ApiField
    private List<NationPriceData> data;
}
