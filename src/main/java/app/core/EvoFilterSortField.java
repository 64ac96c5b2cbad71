package app.core;

import lombok.RequiredArgsConstructor;

/**
 * The sort field of the evolution builder's list ("date" or "rating").
 */
@RequiredArgsConstructor
public class EvoFilterSortField extends FilterParam {

    private final String field;

    public String getValue() {
        return field;
    }

    @Override
    public String getKey() {
        return "sort";
    }

    @Override
    public String getLeagueId() {
        return field;
    }

    @Override
    public String getLeagueName() {
        return field;
    }
}
