/*
 * Holds a league id and name that Gson maps from the JSON keys league_id and league_name. The same
 * pair moves through an Android Parcel, with writeToParcel and the Parcel constructor as matching
 * halves.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class FilterLeagueModel implements Parcelable {

    @Expose
    @SerializedName("league_id")
    private String id;

    @Expose
    @SerializedName("league_name")
    private String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, then name, and the Parcel constructor reads them
        // back in that same order. Swapping either side would exchange the two values.
        dest.writeString(id);
        dest.writeString(name);
    }

    protected FilterLeagueModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * The platform uses this creator to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<FilterLeagueModel> CREATOR = new Creator<FilterLeagueModel>() {
        @Override
        public FilterLeagueModel createFromParcel(Parcel parcel) {
            return new FilterLeagueModel(parcel);
        }

        @Override
        public FilterLeagueModel[] newArray(int i) {
            return new FilterLeagueModel[i];
        }
    };
}
