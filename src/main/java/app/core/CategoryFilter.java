package app.core;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The category picked for the SBC list: its id, which the list is loaded by, and its shown name.
 */
@Getter
@RequiredArgsConstructor
public class CategoryFilter extends FilterParam {
    private final String id;
    private final String name;

    @Override
    public String getKey() {
        return "category";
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
