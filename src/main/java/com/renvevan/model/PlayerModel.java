package com.renvevan.model;

import lombok.Getter;
import lombok.Setter;
import app.core.LookupTable;
import app.core.PlayerInformationData;
import java.util.HashMap;
import java.util.Locale;

@Getter
@Setter
public class PlayerModel implements app.core.ListItem {

    private String year;
    private String clubId;
    private String nationId;
    private String leagueId;
    private HashMap chemistryMap;
    private String position;
    private String cardVersion;
    private String rareType;
    private String rating;
    private String name;
    private String chemStats;
    /** The stats of the card this one is compared with. */
    private String compareStats;
    private String baseGkStats;
    private String imageId;
    private String imageVersion;
    private String rarity;
    private boolean featuredTotw;
    private String id;
    private String nameSort;
    private int level;
    private PlayerInformationData player;
    private String rarityId;
    private String rareTypeId;
    private String stats;

    /** As a row of an evolution's popular players list. */
    @Override
    public int getCount() {
        return com.renvevan.R.layout.item_evolution_popular_player_list;
    }

    public boolean hasAccelerateLock() {
        return false;
    }

    public void getBaseStats() {
    }

    /**
     * The card's own stat group (e.g. "Player_Pace"); null without a card or group.
     */
    public LookupTable getBaseStats(String statGroup) {
        return player == null ? null : player.getStatGroupByName(statGroup);
    }

    /**
     * The stat group with the chem style picked (chemistryMap); null without one.
     */
    public LookupTable getUpgradedStats(String statGroup) {
        return chemistryMap == null ? null : (LookupTable) chemistryMap.get(statGroup.toLowerCase(Locale.ENGLISH));
    }
}
