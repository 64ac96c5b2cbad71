/*
 * Filter parameter under the key "cardType" whose lower and upper bound strings are returned
 * through getLeagueId and getLeagueName.
 */
package app.core;

import lombok.RequiredArgsConstructor;

/**
 * Filter binding
 */
@RequiredArgsConstructor
public class CardTypeRange extends FilterParam {
    private final String fromValue;
    private final String toValue;

    @Override
    public String getKey() {
        return "cardType";
    }

    @Override
    public String getLeagueId() {
        return fromValue;
    }

    @Override
    public String getLeagueName() {
        return toValue;
    }
}
