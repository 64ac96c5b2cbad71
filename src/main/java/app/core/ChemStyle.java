package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One chemistry style, read from chem_styles.json or gk_chem_styles.json. A style is keyed by its
 * name everywhere (boost tables, saved squads, the compare list), so the id accessors return the
 * name, and the style's image name doubles as its type in the type lists.
 */
@Getter
public class ChemStyle {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("img")
    @Expose
    private String icon;

    @SerializedName("symbol")
    @Expose
    private String symbol;

    @SerializedName("preferred_positions")
    @Expose
    private String positions;

    @SerializedName("pac_boost")
    @Expose
    private Integer pacBoost;

    @SerializedName("sho_boost")
    @Expose
    private Integer shoBoost;

    @SerializedName("pas_boost")
    @Expose
    private Integer pasBoost;

    @SerializedName("dri_boost")
    @Expose
    private Integer driBoost;

    @SerializedName("def_boost")
    @Expose
    private Integer defBoost;

    @SerializedName("phy_boost")
    @Expose
    private Integer phyBoost;

    public String getId() {
        return name;
    }

    public String getStyleId() {
        return name;
    }

    public String getStatsKey() {
        return name;
    }

    public String getType() {
        return icon;
    }

    public String getStyleName() {
        return icon;
    }
}
