package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The objectives answer: the objective groups (items), the challenge groups (groups) and the tabs
 * of the objectives screen (categories), under "data".
 */
@Getter
@Setter
public class PayloadEnvelope {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    @Setter
    public static class Data {
        @JsonName("items")
        @ApiField
        private List<SbcGroup> items;

        @JsonName("groups")
        @ApiField
        private List<ChallengeGroup> groups;

        @JsonName("categories")
        @ApiField
        private List<ObjectivesCategory> categories;
    }
}
