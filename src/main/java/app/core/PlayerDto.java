package app.core;

import androidx.annotation.Nullable;

import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * Keys "player_id" and "playerid" fill separate fields; only playerId is passed on by
 * toSearchPlayer.
 */
public class PlayerDto {
    @jpb("player_img")
    @r24
    private String playerImage;
    @jpb("normalPlayerImage")
    @Nullable
    @r24
    private String normalPlayerImage;
    @jpb("specialPlayerImage")
    @Nullable
    @r24
    private String specialPlayerImage;
    @jpb("cardImage")
    @Nullable
    @r24
    private String cardImage;
    @jpb("PID")
    @r24
    private String pid;
    @jpb("player_id")
    @r24
    private String playerId;
    @jpb("name")
    @r24
    private String name;
    @jpb("rating")
    @r24
    private String rating;
    @jpb("club_id")
    @r24
    private String club;
    @jpb("nation_id")
    @r24
    private String nation;
    @jpb("league_id")
    @r24
    private String league;
    @jpb("player_pos")
    @r24
    private String position;
    @jpb("year")
    @r24
    private String year;


    @jpb("Player_Resource")
    @r24
    private String resourceId;

    @jpb("pac")
    @r24
    private String pace;
    @jpb("sho")
    @r24
    private String shooting;
    @jpb("pas")
    @r24
    private String passing;
    @jpb("dri")
    @r24
    private String dribbling;
    @jpb("def")
    @r24
    private String defending;
    /**
     * The "phy" value is stored as heading and passed to setHeading.
     */
    @jpb("phy")
    @r24
    private String heading;
    @jpb("chem_score")
    @r24
    private String chemistryScore;
    @jpb("link_score")
    @r24
    private String linkScore;


    @jpb("raretype")
    @r24
    private String rareType;

    @jpb("special_img")
    @r24
    private String specialImg;

    @jpb("skills")
    @r24
    private String skills;
    @jpb("weak_foot")
    @r24
    private String weakFoot;
    @jpb("a_workrate")
    @r24
    private String attWorkrate;
    @jpb("d_workrate")
    @r24
    private String defWorkrate;

    @jpb("rare")
    @r24
    private String rare;

    @jpb("nation_name")
    @r24
    private String nationName;

    @jpb("playerid")
    @r24
    private String playerIdRaw;

    public String getPlayerImage() {
        String image = this.playerImage;
        // Rewrites the field: a value starting with "http" and ending in "/42" becomes "/42.png";
        // later calls leave it alone.
        if (image != null && image.startsWith("http") && !this.playerImage.endsWith(".png")) {
            this.playerImage = this.playerImage + ".png";
        }

        return this.playerImage;
    }

    /**
     * As toSearchPlayer(), stamped with the version the card belongs to.
     */
    public SearchPlayer toSearchPlayer(String year) {
        SearchPlayer player = toSearchPlayer();
        player.setYear(year);
        return player;
    }

    /**
     * rare, specialImg, nationName and playerIdRaw are not copied.
     */
    public SearchPlayer toSearchPlayer() {
        SearchPlayer player = new SearchPlayer();
        player.setId(this.pid);
        player.setPlayerId(this.playerId);
        player.setPosition(this.position);
        player.setRating(this.rating);
        player.setRareType(this.rareType);
        player.setClub(this.club);
        player.setLeague(this.league);
        player.setNation(this.nation);
        player.setPlayerName(this.name);
        // name fills both the player name and the common name.
        player.setCommonName(this.name);
        player.setResourceId(this.resourceId);
        player.setPace(this.pace);
        player.setDribbling(this.dribbling);
        player.setDefending(this.defending);
        player.setShooting(this.shooting);
        player.setPassing(this.passing);
        player.setHeading(this.heading);
        player.setChemistryScore(this.chemistryScore);
        player.setLinkScore(this.linkScore);
        player.setYear(this.year);
        // Going through the getter means conversion also adds ".png" to the stored field.
        player.setPlayerImage(this.getPlayerImage());
        player.setSkills(this.skills);
        player.setWeakFoot(this.weakFoot);
        player.setAttackWorkrate(this.attWorkrate);
        player.setDefensiveWorkrate(this.defWorkrate);
        player.setNormalPlayerImage(this.normalPlayerImage);
        player.setSpecialPlayerImage(this.specialPlayerImage);
        player.setCardImage(this.cardImage);
        // Every converted player has its price hidden.
        player.setHidePrice(true);
        return player;
    }
}
