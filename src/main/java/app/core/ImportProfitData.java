package app.core;

import com.google.gson.annotations.SerializedName;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * A traded player of the import with what it was bought for, its lowest BIN, the profit, how
 * likely it sells and why.
 */
@Getter
public class ImportProfitData {
    @SerializedName("id")
    private String id;
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("player")
    private SearchPlayer playerCard;
    @SerializedName("rating")
    private String rating;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("bought_for")
    private String boughtFor;
    @SerializedName("lbin")
    private String lbin;
    @SerializedName("profit")
    private String profit;
    @SerializedName("sell_chance")
    private String sellChance;
    @SerializedName("reason")
    private String reason;
}
