package app.core;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The type filter of the SBC list ("Players" shows only sets that reward a player or a loan
 * player), sent under "type".
 */
@Getter
@RequiredArgsConstructor
public class TypeFilter extends FilterParam {
    private final String filterId;

    @Override
    public String getKey() {
        return "type";
    }

    @Override
    public String getLeagueId() {
        return filterId;
    }

    @Override
    public String getLeagueName() {
        return filterId;
    }
}
