package com.renvevan.model;

import com.google.gson.Gson;

import app.core.PlayerInformationData;

/**
 * A card record as the two-player comparison reads it: the record's own values under the names
 * that comparison uses (pace and the group values, rarity, foot, work rates, birth date, release
 * date, version, origin).
 */
public class Player extends PlayerInformationData {

    private static final Gson GSON = new Gson();

    /** The comparison's copy of a loaded record, with every value the record holds. */
    public static Player from(PlayerInformationData record) {
        Player player = GSON.fromJson(GSON.toJsonTree(record), Player.class);
        player.setYear(record.getYear());
        return player;
    }

    public String getRating() {
        return getPlayerRating();
    }

    public String getRarityId() {
        return getRareType();
    }

    public String getPosition() {
        return getPlayerPosition();
    }

    public String getNationId() {
        return getNation();
    }

    /** The release date of the card. */
    public String getAddedOn() {
        return getStartDate();
    }

    /** The card's version (its revision). */
    public String getVersion() {
        return getRevision();
    }

    /** Where the card comes from: whether it is in packs. */
    public String getOrigin() {
        return getInPacks();
    }

    public String getFoot() {
        return getPlayerFoot();
    }

    public String getSkillMoves() {
        return getSkills();
    }

    public String getHeight() {
        return getPlayerHeight();
    }

    public String getBirthdate() {
        return getPlayerDob();
    }

    public String getAttackWorkRate() {
        return getAttWorkrate();
    }

    public String getDefenseWorkRate() {
        return getDefWorkrate();
    }

    public String getFkAccuracy() {
        return getFreeKickAccuracy();
    }

    public String getPace() {
        return getPlayerPace();
    }

    public String getShootingTitle() {
        return getPlayerShooting();
    }

    public String getPassingTitle() {
        return getPlayerPassing();
    }

    public String getDribblingTitle() {
        return getPlayerDribbling();
    }

    public String getDefendingTitle() {
        return getPlayerDefending();
    }

    public String getPhysicalityTitle() {
        return getPlayerHeading();
    }

    public String getPositioningTitle() {
        return getPositioning();
    }
}
