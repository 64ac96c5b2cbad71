package app.core;

import lombok.RequiredArgsConstructor;

/**
 * The card rarity (version) filter of a pair search: the rarity picked, sent as its id. The
 * version filters swap it for a RareTypeFilterItem of the same rarity.
 */
@RequiredArgsConstructor
public class ClubFilter extends FilterParam {

    private final PlayerItem item;

    public PlayerItem getItem() {
        return item;
    }

    public PlayerItem getValue() {
        return item;
    }

    @Override
    public String getKey() {
        return "rareType";
    }

    @Override
    public String getLeagueId() {
        return item == null ? null : item.getId();
    }

    @Override
    public String getLeagueName() {
        return item == null ? null : item.getName();
    }
}
