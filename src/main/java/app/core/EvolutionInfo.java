package app.core;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Gson model of one evolution level. Boxed fields stay null when their key is absent, so callers
 * must not unbox them blindly.
 */
public class EvolutionInfo {

    @SerializedName("evolutionId")
    @Expose
    private String evolutionId;
    @SerializedName("evolutionName")
    @Expose
    private String evolutionName;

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

    public String getEvolutionName() {
        return evolutionName;
    }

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
