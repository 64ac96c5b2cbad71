package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The evolution builder's pathway for a card: the card it starts from, the evolution and the
 * level reached (of how many), whether that is the last level, and the path options from here.
 */
@Getter
public class EvoPathData {

    @SerializedName("pathway")
    @Expose
    private Pathway pathway;

    @Getter
    public static class Pathway {

        @SerializedName("baseCard")
        @Expose
        private CardData2 baseCard;

        @SerializedName("evolutionId")
        @Expose
        private String evolutionId;

        @SerializedName("level")
        @Expose
        private String level;

        @SerializedName("maxLevel")
        @Expose
        private String maxLevel;

        @SerializedName("lastLevel")
        @Expose
        private Boolean lastLevel;

        @SerializedName("paths")
        @Expose
        private List<PathOption> paths;
    }
}
