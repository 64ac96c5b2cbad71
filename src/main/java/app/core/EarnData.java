package app.core;

import java.util.List;
import lombok.Getter;

/**
 * What the token store's earn tab shows: the sections of challenges that earn tokens and the
 * user's token state.
 */
@Getter
public class EarnData {

    @JsonName("sections")
    @ApiField
    private List<ChallengeSection> sections;

    @JsonName("tokenState")
    @ApiField
    private TokenState tokenState;

    public EarnData(List<ChallengeSection> sections, TokenState tokenState) {
        this.sections = sections;
        this.tokenState = tokenState;
    }
}
