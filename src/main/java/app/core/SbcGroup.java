package app.core;

import java.util.List;

import lombok.Getter;

/**
 * An objective group of the objectives answer: its set info (id, name, category) and its
 * objectives.
 */
@Getter
public class SbcGroup {

    @JsonName("setInfo")
    @ApiField
    private SetInfo setInfo;

    @JsonName("challenges")
    @ApiField
    private List<SbcChallenge> challenges;

    @Getter
    public static class SetInfo {
        @JsonName("id")
        @ApiField
        private String id;
        @JsonName("name")
        @ApiField
        private String name;
        @JsonName("category")
        @ApiField
        private String category;
    }
}
