package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One of the chem styles most used on a card (topChemUsed): its name and percentage.
 */
@Getter
public class PlayerStatEntry {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The percentage is kept as text, not parsed into a number.
     */
    @Expose
    @SerializedName("pct")
    private String percentage;

    @Expose
    @SerializedName("playstyle")
    private String playstyle;

    public String getPercent() {
        return percentage;
    }
}
