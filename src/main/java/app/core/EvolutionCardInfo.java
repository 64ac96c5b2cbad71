/*
 * Gson-mapped record of one evolution-path card: its creator and creation time, its coin and
 * points prices, its evolution and creation counts, the card data and the user's card context.
 * Counts, prices and the timestamp stay as raw strings, so callers parse them themselves.
 * getCardId resolves a version from the nested card data.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvolutionCardInfo {
    @Expose
    @SerializedName("pricePoints")
    private String pricePoints;
    @Expose
    @SerializedName("evolutionCount")
    private String evolutionCount;
    @Expose
    @SerializedName("createdOn")
    private String createdOn;
    @Expose
    @SerializedName("priceCoins")
    private String priceCoins;
    @Expose
    @SerializedName("playerCardData")
    private CardData2 playerCardData;
    @Expose
    @SerializedName("createdBy")
    private UserProfile createdBy;
    @Expose
    @SerializedName("evoPathId")
    private String evoPathId;
    @Expose
    @SerializedName("userPlayerCardContext")
    private UserPlayerCardContext userPlayerCardContext;
    @Expose
    @SerializedName("numberOfTimesCreated")
    private String numberOfTimesCreated;

    public UserProfile getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEvoPathId() {
        return evoPathId;
    }

    /**
     * Returned as text; Gson's String adapter also accepts a JSON number here, so numeric and
     * quoted counts both arrive as strings.
     */
    public String getEvolutionCount() {
        return evolutionCount;
    }

    public String getNumberOfTimesCreated() {
        return numberOfTimesCreated;
    }

    public CardData2 getPlayerCardData() {
        return playerCardData;
    }

    public String getPriceCoins() {
        return priceCoins;
    }

    public String getPricePoints() {
        return pricePoints;
    }

    /**
     * Returns a version string, not an identifier. It uses the card data's version when present
     * and otherwise falls back to RenvevanUrls.getVersion(), so cards without version data follow
     * the current global version.
     */
    public String getCardId() {
        // Both checks are needed, because a card may lack playerCardData entirely or carry it with
        // a null version.
        if (playerCardData != null && playerCardData.getVersion() != null) {
            return playerCardData.getVersion();
        } else {
            return RenvevanUrls.getVersion();
        }
    }
}
