/*
 * Wraps one Club as a filter under the key club; the inherited league id and name getters return
 * the club's id and name, or null without a club.
 */
package app.core;

import lombok.RequiredArgsConstructor;

/**
 * The club filter: one club, sent as its id.
 */
@RequiredArgsConstructor
public class ClubFilterValue extends FilterParam {

    private final Club club;

    public Club getClub() {
        return club;
    }

    @Override
    public String getKey() {
        return "club";
    }

    @Override
    public String getLeagueId() {
        return club == null ? null : club.getId();
    }

    @Override
    public String getLeagueName() {
        return club == null ? null : club.getName();
    }
}
