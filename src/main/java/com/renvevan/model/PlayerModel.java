package com.renvevan.model;

import lombok.Getter;
import lombok.Setter;
import app.core.PlayerInformationData;
import java.util.HashMap;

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

    public void getBaseStats(String p0) {
    }

    public void getUpgradedStats(String p0) {
    }
}
