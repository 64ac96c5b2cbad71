package app.core;

import lombok.Getter;

/**
 * One of the chem styles most used on a card (topChemUsed): its name and percentage.
 */
@Getter
public class PlayerStatEntry {

    @ApiField
    @JsonKey("name")
    private String name;

    /**
     * The percentage is kept as text, not parsed into a number.
     */
    @ApiField
    @JsonKey("pct")
    private String percentage;

    @ApiField
    @JsonKey("playstyle")
    private String playstyle;

    public String getPercent() {
        return percentage;
    }
}
