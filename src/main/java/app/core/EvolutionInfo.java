/*
 * Gson model for an evolution that can arrive in two JSON shapes. One shape uses evolutionId,
 * evolutionName, fromCard, the level fields and options. A feed-story shape uses id, name,
 * baseCard, evolvedCard, requirements, upgrades, expiry and rewards. getId, getName and
 * getBaseCard prefer the story field and fall back to the other shape's field, so callers get a
 * value from whichever shape arrived. Every other getter returns its field as parsed, or null when
 * the key is absent.
 */
package app.core;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class EvolutionInfo {

    @SerializedName("evolutionId")
    @Expose
    private String evolutionId;
    @SerializedName("evolutionName")
    @Expose
    private String evolutionName;

    /**
     * Integer and Boolean fields are boxed, so an absent key leaves null rather than 0 or false.
     */
    @SerializedName("levelNumber")
    @Expose
    private Integer levelNumber;

    @SerializedName("levelCount")
    @Expose
    private Integer levelCount;

    @SerializedName("lastLevel")
    @Expose
    private Boolean lastLevel;

    @SerializedName("fromCard")
    @Expose
    private CardData2 fromCard;

    @SerializedName("options")
    @Expose
    private List<PathOption> options;

    // The evolution as a feed story shows it.
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("evoCategory")
    @Expose
    private String evoCategory;

    @SerializedName("baseCard")
    @Expose
    private CardData2 baseCard;

    @SerializedName("evolvedCard")
    @Expose
    private CardData2 evolvedCard;

    @SerializedName("requirements")
    @Expose
    private List<EvolutionRequirement> requirements;

    @SerializedName("upgrades")
    @Expose
    private List<EvolutionRewardSource> upgrades;

    @SerializedName("expires")
    @Expose
    private String expires;

    @SerializedName("repeatable")
    @Expose
    private RepeatLimit repeatable;

    @SerializedName("coins")
    @Expose
    private String coins;

    @SerializedName("points")
    @Expose
    private String points;

    /**
     * {"evolutionId":"e1"} gives "e1"; when both keys are present, id wins.
     */
    public String getId() {
        return id != null ? id : evolutionId;
    }

    /**
     * Same rule as getId: name first, then evolutionName.
     */
    public String getName() {
        return name != null ? name : evolutionName;
    }

    public String getCategory() {
        return category;
    }

    public String getEvoCategory() {
        return evoCategory;
    }

    /**
     * Returns baseCard when present, otherwise fromCard.
     */
    public CardData2 getBaseCard() {
        return baseCard != null ? baseCard : fromCard;
    }

    public CardData2 getEvolvedCard() {
        return evolvedCard;
    }

    public List<EvolutionRequirement> getRequirements() {
        return requirements;
    }

    public List<EvolutionRewardSource> getUpgrades() {
        return upgrades;
    }

    public String getExpires() {
        return expires;
    }

    public RepeatLimit getRepeatable() {
        return repeatable;
    }

    public String getCoins() {
        return coins;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Returns the raw field with no fallback, unlike getName.
     */
    public String getEvolutionName() {
        return evolutionName;
    }

    /**
     * Returns the raw field with no fallback, unlike getBaseCard.
     */
    public CardData2 getFromCard() {
        return fromCard;
    }

    public Boolean getLastLevel() {
        return lastLevel;
    }

    public Integer getLevelCount() {
        return levelCount;
    }

    public Integer getLevelNumber() {
        return levelNumber;
    }

    public List<PathOption> getOptions() {
        return options;
    }

}
