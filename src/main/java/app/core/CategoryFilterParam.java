package app.core;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The SBC category picked for the best value list, sent under "cat_id".
 */
@Getter
@RequiredArgsConstructor
public class CategoryFilterParam extends FilterParam {
    private final String name;
    private final String id;

    @Override
    public String getKey() {
        return "cat_id";
    }

    @Override
    public String getLeagueId() {
        return id;
    }

    @Override
    public String getLeagueName() {
        return name;
    }
}
