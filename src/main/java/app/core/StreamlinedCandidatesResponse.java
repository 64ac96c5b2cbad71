package app.core;

import java.util.List;
import lombok.Getter;

/**
 * The cards a streamlined SBC challenge can be solved with: each with its rating, price and the
 * item score one copy adds.
 */
@Getter
public class StreamlinedCandidatesResponse {

    @JsonName("cards")
    @ApiField
    private List<CardInfo> cards;
}
