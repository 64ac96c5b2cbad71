/*
 * Wraps a picked evolution as a filter parameter under the key "evolution". Its id is the value
 * sent and its name is the label; both are null when nothing is picked.
 */
package app.core;

import lombok.RequiredArgsConstructor;

/**
 * The evolution filter: one evolution, sent as its id.
 */
@RequiredArgsConstructor
public class EvoFilterEvolution extends FilterParam {

    private final EvoFilterValue selection;

    public EvoFilterValue getSelection() {
        return selection;
    }

    public String getValue() {
        return selection == null ? null : selection.getId();
    }

    @Override
    public String getKey() {
        return "evolution";
    }

    @Override
    public String getLeagueId() {
        return getValue();
    }

    @Override
    public String getLeagueName() {
        return selection == null ? null : selection.getName();
    }
}
