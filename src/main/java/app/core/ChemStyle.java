package app.core;

import lombok.Getter;

/**
 * One chemistry style, read from chem_styles.json or gk_chem_styles.json. A style is keyed by its
 * name everywhere (boost tables, saved squads, the compare list), so the id accessors return the
 * name, and the style's image name doubles as its type in the type lists.
 */
@Getter
public class ChemStyle {

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("img")
    @ApiField
    private String icon;

    @JsonName("symbol")
    @ApiField
    private String symbol;

    @JsonName("preferred_positions")
    @ApiField
    private String positions;

    @JsonName("pac_boost")
    @ApiField
    private Integer pacBoost;

    @JsonName("sho_boost")
    @ApiField
    private Integer shoBoost;

    @JsonName("pas_boost")
    @ApiField
    private Integer pasBoost;

    @JsonName("dri_boost")
    @ApiField
    private Integer driBoost;

    @JsonName("def_boost")
    @ApiField
    private Integer defBoost;

    @JsonName("phy_boost")
    @ApiField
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
