package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A vote on an SBC set: "1" up, "3" down.
 */
@AllArgsConstructor
@Getter
public class SbcVoteEvent {

    private String setId;
    private String voteType;
}
