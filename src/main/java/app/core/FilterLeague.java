package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

/**
 * One league of the leagues-and-clubs data, as the league filters list it. Leagues are equal by
 * id; a league without an id is a section header of the league lists and carries only its title.
 */
@Getter
public class FilterLeague implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public FilterLeague(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getLeagueId() {
        return id;
    }

    public String getLeagueName() {
        return name;
    }

    public String getImageUrl() {
        return id == null ? null : RenvevanUrls.imageForCard(id, RenvevanUrls.getCurrentYear());
    }

    /**
     * Passed between filter screens in their arguments: id first, then name.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<FilterLeague> CREATOR = new Creator<FilterLeague>() {
        @Override
        public FilterLeague createFromParcel(Parcel in) {
            return new FilterLeague(in.readString(), in.readString());
        }

        @Override
        public FilterLeague[] newArray(int size) {
            return new FilterLeague[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterLeague)) return false;
        FilterLeague other = (FilterLeague) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
