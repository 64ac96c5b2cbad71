package app.core;

import lombok.RequiredArgsConstructor;

/**
 * The category filter of the evolution builder: one category, sent as its id.
 */
@RequiredArgsConstructor
public class EvoFilterPlaceholder extends FilterParam {

    private final CategoryInfo category;

    public CategoryInfo getCategory() {
        return category;
    }

    public String getValue() {
        return category == null ? null : category.getId();
    }

    @Override
    public String getKey() {
        return "categories";
    }

    @Override
    public String getLeagueId() {
        return getValue();
    }

    @Override
    public String getLeagueName() {
        return category == null ? null : category.getName();
    }
}
