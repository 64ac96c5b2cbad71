package app.core;

import java.util.List;
import lombok.Getter;

/**
 * The challenges of an SBC set.
 */
@Getter
public class ChallengesResponse {

    @JsonName("challenges")
    @ApiField
    private List<ChallengeData> challenges;
}
