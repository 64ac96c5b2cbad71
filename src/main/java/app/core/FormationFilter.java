package app.core;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The formation filter of the squad lists: one formation, sent by its id.
 */
@Getter
@RequiredArgsConstructor
public class FormationFilter extends FilterParam {

    private final String formation;

    public String getValue() {
        return formation;
    }

    @Override
    public String getKey() {
        return "formation";
    }

    @Override
    public String getLeagueId() {
        return formation;
    }

    @Override
    public String getLeagueName() {
        return formation;
    }
}
