/*
 * Adapts a picked ChallengeParam to the FilterParam shape, filling the league id and name slots
 * with the challenge's id and name.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Narrows a list to one SBC challenge, sent under "challenge_id".
 */
@Getter
@AllArgsConstructor
public class ChallengeFilterItem extends FilterParam {
    /**
     * Must be non-null; both getters below dereference it.
     */
    private final ChallengeParam challenge;

    @Override
    public String getKey() {
        return "challenge_id";
    }

    @Override
    public String getLeagueId() {
        return challenge.getId();
    }

    @Override
    public String getLeagueName() {
        // A missing name gives an empty label instead of null.
        return challenge.getName() != null ? challenge.getName() : "";
    }
}
