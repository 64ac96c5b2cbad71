/*
 * Gson fills these fields from their snake_case keys, and Lombok adds only getters, so nothing
 * here changes the values after parsing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import lombok.Getter;

/**
 * The squad builder's rare type lists for the 23 game year.
 */
@Getter
public class Fut23RareTypes {

    @SerializedName("hero_rare_types")
    @Expose
    private String[] heroRareTypes;

    @SerializedName("icon_rare_types")
    @Expose
    private String[] iconRareTypes;

    @SerializedName("prem_rare_types")
    @Expose
    private String[] premRareTypes;

    /**
     * This is a boxed Boolean, so it stays null when the key is absent instead of becoming false.
     */
    @SerializedName("alt_positions")
    @Expose
    private Boolean altPositions;
}
