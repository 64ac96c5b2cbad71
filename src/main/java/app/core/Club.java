package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One club of a league (leagueId), as the leagues-and-clubs data lists it. Clubs are equal by id; a club
 * without an id is a section header of the club lists and carries only its title as the name.
 */
@Getter
public class Club {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("league")
    @Expose
    private String leagueId;

    public Club(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getClubId() {
        return id;
    }

    public String getClubName() {
        return name;
    }

    public String getImageUrl() {
        return id == null ? null : RenvevanUrls.imageForClub(id, RenvevanUrls.getCurrentYear());
    }

    /**
     * The number of clubs this entry stands for: none for a header, one for a club.
     */
    public int getCount() {
        return id == null ? 0 : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Club)) return false;
        Club other = (Club) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
