package app.core;

import lombok.Getter;

/**
 * A manager price of one rarity (1 bronze, 2 silver, 3 gold) for a nation.
 */
@Getter
public class PriceEntry {
    @jpb("itemRarityId")
    @ApiField
    private String rarityId;
    @jpb("price")
    @ApiField
    private String price;
}
