package app.core;

import java.util.List;
import lombok.Getter;

/**
 * The challenges of an SBC set; the completed-challenges call fills data instead, a JSON object as
 * text keyed by set id, each set an object of completed challenge ids.
 */
@Getter
public class ChallengesResponse {

    @JsonName("challenges")
    @ApiField
    private List<ChallengeData> challenges;

    @JsonName("data")
    @ApiField
    private String data;
}
