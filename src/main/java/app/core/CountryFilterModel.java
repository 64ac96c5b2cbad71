/*
 * Holds one nation's id and name, read from JSON by Gson under the keys country_id and
 * country_name, and carries them between Android components as a Parcelable. The getters return
 * these same two fields under several names, so one object can serve wherever a name, id, nation
 * or league name is read. The badge URL is not stored; it is built from the id each time it is
 * asked for.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class CountryFilterModel implements Parcelable {

    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("country_name")
    @Expose
    private String countryName;

    public CountryFilterModel() {
    }

    /**
     * The nation's name, as the nation rows show it.
     */
    public String getName() {
        return countryName;
    }

    /**
     * The nation's id.
     */
    public String getId() {
        return countryId;
    }

    public String getNationId() {
        return countryId;
    }

    public String getNationName() {
        return countryName;
    }

    /**
     * The nation's name, under the name filter lookups read it by.
     */
    public String getLeagueName() {
        return countryName;
    }

    /**
     * The nation's badge for the current version.
     */
    public String getImageUrl() {
        // A null id gives a null URL, so the URL helper is never called without an id.
        return countryId == null ? null : RenvevanUrls.nationBadgeUrl(countryId, RenvevanUrls.getVersion());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Reads the Lombok-generated getters, so it prints the same two fields the other getters
        // return.
        return "FilterNationModel(id=" + getCountryId() + ", name=" + getCountryName() + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the name, and the parcel constructor must read them in that
        // order; otherwise the two strings come back swapped.
        dest.writeString(this.countryId);
        dest.writeString(this.countryName);
    }

    protected CountryFilterModel(Parcel in) {
        this.countryId = in.readString();
        this.countryName = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<CountryFilterModel> CREATOR = new Creator<CountryFilterModel>() {
        @Override
        public CountryFilterModel createFromParcel(Parcel source) {
            return new CountryFilterModel(source);
        }

        @Override
        public CountryFilterModel[] newArray(int size) {
            return new CountryFilterModel[size];
        }
    };
}
