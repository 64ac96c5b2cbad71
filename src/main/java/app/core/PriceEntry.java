package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A manager price of one rarity (1 bronze, 2 silver, 3 gold) for a nation.
 */
@Getter
public class PriceEntry {
    @SerializedName("itemRarityId")
    @Expose
    private String rarityId;
    @SerializedName("price")
    @Expose
    private String price;
}
