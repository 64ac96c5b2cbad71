/*
 * Gson model of one squad player, with Lombok generating most accessors. Several fields have their
 * getter or setter suppressed so that the hand-written methods decide how they are read. getId
 * picks between the "id" and "ID" keys depending on whether an EID is present. getImageKey derives
 * a key from the EID, evo path and year. equals, hashCode and toString use the same 28
 * accessor-read fields, and this includes getId, so a change to the EID can change the result of
 * equality. The EID, evo path, year, price, alternate position, image URLs, custom fields and the
 * dirty flag are not compared.
 */
package app.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadPlayerResponse {
    @SerializedName("cardlid")
    @Expose
    @Nullable
    private String cardlid;
    @SerializedName("loyalty")
    @Expose
    @Nullable
    private Boolean loyalty;

    /**
     * The getter is suppressed because getId chooses between this value and idValue.
     */
    @Getter(AccessLevel.NONE)
    @SerializedName("id")
    @Expose
    @Nullable
    private String baseId;
    /**
     * The setter is suppressed as well, so outside of Gson only setId writes this field.
     */
    @SerializedName("ID")
    @Expose
    @Nullable
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private String idValue;

    // once an EID is present the "ID" value is used instead of "id"
    @Nullable
    public String getId(){
        // Example: with baseId "a", idValue "b" and eaId null, the result is "a". Once eaId is set
        // to any non-null value, the result is "b".
        if(eaId==null) return baseId;
        else return idValue;
    }
    /**
     * There is no getter. setImageKey writes this field, and getImageKey reads it to build the
     * key.
     */
    @Getter(AccessLevel.NONE)
    @SerializedName("EID")
    @Expose
    @Nullable
    private String eaId;
    /**
     * There is no accessor, so only Gson fills this field. It is used only inside getImageKey.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    @SerializedName("evoPathId")
    @Expose
    @Nullable
    private String evoPathId;
    @SerializedName("playerid")
    @Expose
    @Nullable
    private String playerId;
    @SerializedName("Player_Resource")
    @Expose
    @Nullable
    private String playerResource;
    @SerializedName("playername")
    @Expose    @Nullable
    private String playerName;
    @SerializedName("common_name")
    @Expose    @Nullable
    private String commonName;
    @SerializedName("rating")
    @Expose    @Nullable
    private String rating;
    @SerializedName("rare")
    @Expose    @Nullable
    private String rare;
    @SerializedName("raretype")
    @Expose    @Nullable
    private String rareType;
    @SerializedName("player_pos")
    @Expose @Nullable
    String position;

    @SerializedName("league")
    @Expose @Nullable
    String league;
    @SerializedName("league_name")
    @Expose @Nullable
    String leagueName;
    @SerializedName("club")
    @Expose @Nullable
    String club;
    @SerializedName("club_name")
    @Expose @Nullable
    String clubName;
    @SerializedName("nation")
    @Expose    @Nullable
    String nation;
    @SerializedName("country_name")
    @Expose @Nullable
    String nationName;

    @SerializedName("pac")
    @Expose    @Nullable
    private String pace;
    @SerializedName("sho")
    @Expose    @Nullable
    private String shooting;
    @SerializedName("pas")
    @Expose    @Nullable
    private String passing;
    @SerializedName("dri")
    @Expose    @Nullable
    private String dribbling;
    @SerializedName("def")
    @Expose    @Nullable
    private String defending;
    @SerializedName("phy")
    @Expose    @Nullable
    private String heading;

    @SerializedName("player_image")
    @Expose    @Nullable
    private String playerImage;
    @SerializedName("unt")
    @Expose    @Nullable
    private Integer unt;
    @SerializedName("csi")
    @Expose    @Nullable
    private String csi;
    @SerializedName("wl")
    @Expose    @Nullable
    private Integer wl;
    @SerializedName("org_pos")
    @Expose    @Nullable
    private String originalPosition;
    @SerializedName("year")
    @Expose    @Nullable
    private String year;
    /**
     * The setter is suppressed, so this price can only come from deserialization.
     */
    @Setter(AccessLevel.NONE)
    @SerializedName("lc_price")
    @Expose    @Nullable
    private String lcPrice;
    @SerializedName("pos_alt")
    @Expose    @Nullable
    private String posAlt;
    @SerializedName("normalPlayerImage")
    @Expose @Nullable
    private String normalPlayerImage;
    @SerializedName("specialPlayerImage")
    @Expose @Nullable
    private String specialPlayerImage;
    @SerializedName("cardImage")
    @Expose    @Nullable
    private String cardImage;
    /**
     * These custom fields start out null and are filled only when Gson finds their keys.
     */
    @SerializedName("customRating")
    @Expose @Nullable
    private String customRating=null;

    @SerializedName("customRareType")
    @Expose @Nullable
    private String customRareType=null;

    @SerializedName("customYear")
    @Expose @Nullable
    private String customYear=null;

    private boolean dirty = false;


    //helpers
    @Nullable
    public String getCsi() {
        // Because this method is written by hand, Lombok does not generate its own getCsi.
        return csi;
    }


    /**
     * Writes both "id" and "ID", so getId() returns the same id whether or not an EID is set.
     */
    public void setId(@Nullable String id) {
        // Setting both fields keeps getId consistent before and after an EID is assigned.
        this.baseId = id;
        this.idValue = id;
    }

    /**
     * The image key of a request is the player's EID; getImageKey() builds the key from it again.
     */
    public void setImageKey(@Nullable String eid) {
        this.eaId = eid;
    }

    @Nullable
    public String getImageKey() {
        // The year is read through getYear, so it is part of the key even though it is not part of
        // equals.
        return ViewUtils3.buildImageKey(eaId, evoPathId, getYear());
    }

    /**
     * A subclass that adds fields can override this, so its instances refuse equality with plain
     * instances.
     */
    protected boolean canEqual(Object o) {
        return o instanceof SquadPlayerResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquadPlayerResponse)) {
            return false;
        }
        SquadPlayerResponse other = (SquadPlayerResponse) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when one side
        // is a subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        return Objects.equals(getLoyalty(), other.getLoyalty())
                && Objects.equals(getUnt(), other.getUnt())
                && Objects.equals(getWl(), other.getWl())
                && Objects.equals(getCardlid(), other.getCardlid())
                && Objects.equals(getId(), other.getId())
                && Objects.equals(getPlayerId(), other.getPlayerId())
                && Objects.equals(getPlayerResource(), other.getPlayerResource())
                && Objects.equals(getPlayerName(), other.getPlayerName())
                && Objects.equals(getCommonName(), other.getCommonName())
                && Objects.equals(getRating(), other.getRating())
                && Objects.equals(getRare(), other.getRare())
                && Objects.equals(getRareType(), other.getRareType())
                && Objects.equals(getPosition(), other.getPosition())
                && Objects.equals(getLeague(), other.getLeague())
                && Objects.equals(getLeagueName(), other.getLeagueName())
                && Objects.equals(getClub(), other.getClub())
                && Objects.equals(getClubName(), other.getClubName())
                && Objects.equals(getNation(), other.getNation())
                && Objects.equals(getNationName(), other.getNationName())
                && Objects.equals(getPace(), other.getPace())
                && Objects.equals(getShooting(), other.getShooting())
                && Objects.equals(getPassing(), other.getPassing())
                && Objects.equals(getDribbling(), other.getDribbling())
                && Objects.equals(getDefending(), other.getDefending())
                && Objects.equals(getHeading(), other.getHeading())
                && Objects.equals(getPlayerImage(), other.getPlayerImage())
                && Objects.equals(getCsi(), other.getCsi())
                && Objects.equals(getOriginalPosition(), other.getOriginalPosition());
    }

    @Override
    public int hashCode() {
        // This list must match the fields and order used in equals, so that equal objects hash
        // equally.
        Object[] values = {
                getLoyalty(), getUnt(), getWl(), getCardlid(), getId(), getPlayerId(),
                getPlayerResource(), getPlayerName(), getCommonName(), getRating(), getRare(),
                getRareType(), getPosition(), getLeague(), getLeagueName(), getClub(), getClubName(),
                getNation(), getNationName(), getPace(), getShooting(), getPassing(), getDribbling(),
                getDefending(), getHeading(), getPlayerImage(), getCsi(), getOriginalPosition()
        };
        int result = 1;
        for (Object value : values) {
            // Nulls count as 43. Example: for two null values, 1*59+43 = 102, and then 102*59+43 =
            // 6061. Overflow simply wraps.
            result = result * 59 + (value == null ? 43 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        // The label printed here differs from the class name, so search for it by this text.
        return "GetSquadPlayerResponse(cardlid=" + getCardlid() + ", loyalty=" + getLoyalty() + ", id=" + getId()
                + ", playerId=" + getPlayerId() + ", playerResource=" + getPlayerResource() + ", name="
                + getPlayerName() + ", commonName=" + getCommonName() + ", rating=" + getRating() + ", rare="
                + getRare() + ", rareType=" + getRareType() + ", position=" + getPosition() + ", league="
                + getLeague() + ", leagueName=" + getLeagueName() + ", club=" + getClub() + ", clubName="
                + getClubName() + ", nation=" + getNation() + ", nationName=" + getNationName() + ", pace="
                + getPace() + ", shooting=" + getShooting() + ", passing=" + getPassing() + ", dribbling="
                + getDribbling() + ", defending=" + getDefending() + ", heading=" + getHeading()
                + ", playerImage=" + getPlayerImage() + ", unt=" + getUnt() + ", csi=" + getCsi()
                + ", wl=" + getWl() + ", originalPosition=" + getOriginalPosition() + ")";
    }


}
