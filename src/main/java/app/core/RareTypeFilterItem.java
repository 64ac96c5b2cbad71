/*
 * Filter parameter backed by a player item. The item's id and name serve as the filter's id and
 * name, and both are null when there is no item. The filter's key is "rareType".
 */
package app.core;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class RareTypeFilterItem extends FilterParam {

    private final PlayerItem playerItem;

    @Override
    public String getLeagueId() {
        return playerItem == null ? null : playerItem.getId();
    }

    @Override
    public String getLeagueName() {
        return playerItem == null ? null : playerItem.getName();
    }

    @Override
    public String getKey() {
        return "rareType";
    }
}
