package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The evolution builder's pathway for a card: the card it starts from, the evolution and the
 * level reached (of how many), whether that is the last level, and the path options from here.
 */
@Getter
public class EvoPathData {

    @JsonName("pathway")
    @ApiField
    private Pathway pathway;

    @Getter
    public static class Pathway {

        @JsonName("baseCard")
        @ApiField
        private CardData2 baseCard;

        @JsonName("evolutionId")
        @ApiField
        private String evolutionId;

        @JsonName("level")
        @ApiField
        private String level;

        @JsonName("maxLevel")
        @ApiField
        private String maxLevel;

        @JsonName("lastLevel")
        @ApiField
        private Boolean lastLevel;

        @JsonName("paths")
        @ApiField
        private List<PathOption> paths;
    }
}
