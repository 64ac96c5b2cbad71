/*
 * Holds one top squad for an SBC as Gson maps it from JSON, and carries it between Android
 * components as a Parcelable. Most values arrive as strings. getLikesCount, getCreatedDate and
 * getPriceAmount turn them into numbers or a Date on each call, using Utils and
 * PlatformPriceHelper. The cheapest flag has no JSON key, is changed through setCheapest, and
 * travels through the Parcel with the other fields.
 */
package com.renvevan.gateway.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvevan.model.PlatformPrice;
import com.renvevan.utils.Utils;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import x.PlatformPriceHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Getter
@EqualsAndHashCode
@ToString
public class SbcTopSquadResponse implements Parcelable {

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array filled with nulls.
     */
    public static final Parcelable.Creator<SbcTopSquadResponse> CREATOR = new Parcelable.Creator<SbcTopSquadResponse>() {
        @Override
        public SbcTopSquadResponse createFromParcel(Parcel source) {
            return new SbcTopSquadResponse(source);
        }

        @Override
        public SbcTopSquadResponse[] newArray(int size) {
            return new SbcTopSquadResponse[size];
        }
    };

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("squad_name")
    private String name;

    @Expose
    @SerializedName("chemistry")
    private String chemistry;

    @Expose
    @SerializedName("formation")
    private String formation;

    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("prices")
    private PlatformPrice price;

    @Expose
    @SerializedName("loyalty")
    private String loyalty;

    @Expose
    @SerializedName("position_changes")
    private String positionChanges;

    @Expose
    @SerializedName("HRSP_Player_ID")
    private String hrspPlayerId;

    @Expose
    @SerializedName("HRSP_Special_Image")
    private String hrspPlayerSpecialImage;

    @Expose
    @SerializedName("HRSP_Player_Resource")
    private String hrspPlayerResource;

    @Expose
    @SerializedName("likes")
    private String likes;

    @Expose
    @SerializedName("solvid")
    private String solvid;

    @Expose
    @SerializedName("save_date")
    private String created;

    /**
     * No JSON key names this flag. It starts as false, changes only through setCheapest, and is
     * written to and read from the Parcel last.
     */
    private boolean isCheapest = false;

    /**
     * Parses the likes string again on every call, because nothing is cached.
     */
    public Integer getLikesCount() {
        return Utils.parseInteger(likes);
    }

    public String getCreated() {
        return created;
    }

    /**
     * A missing save date gives the current time instead of null. Any other value is parsed with
     * the pattern yyyy-MM-dd HH:mm:ss, which means a four-digit year, month and day, and then a
     * 24-hour time with seconds.
     */
    public Date getCreatedDate() {
        if (created == null) {
            return new Date();
        }
        return Utils.parseDate("yyyy-MM-dd HH:mm:ss", created);
    }

    /**
     * Returns 0 in two cases: no price object came back, or PlatformPriceHelper.getPrice gives no
     * string for it. Otherwise Utils.parseLong turns the string into the amount.
     */
    public Long getPriceAmount() {
        if (price == null) {
            return 0L;
        }
        String priceString = PlatformPriceHelper.getPrice(price);
        if (priceString == null) {
            return 0L;
        }
        return Utils.parseLong(priceString);
    }

    /**
     * Tells only whether a solvid value is present. The result is boxed as a Boolean.
     */
    public Boolean hasSolvid() {
        return solvid != null;
    }

    public boolean isCheapest() {
        return isCheapest;
    }

    public void setCheapest(boolean cheapest) {
        this.isCheapest = cheapest;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with price placed between
     * rating and username, so the two methods must change together.
     */
    protected SbcTopSquadResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.chemistry = in.readString();
        this.formation = in.readString();
        this.rating = in.readString();
        this.price = in.readParcelable(PlatformPrice.class.getClassLoader());
        this.username = in.readString();
        this.loyalty = in.readString();
        this.positionChanges = in.readString();
        this.hrspPlayerId = in.readString();
        this.hrspPlayerSpecialImage = in.readString();
        this.hrspPlayerResource = in.readString();
        this.likes = in.readString();
        this.solvid = in.readString();
        this.created = in.readString();
        this.isCheapest = in.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor,
        // ending with the isCheapest boolean.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.chemistry);
        dest.writeString(this.formation);
        dest.writeString(this.rating);
        dest.writeParcelable(this.price, flags);
        dest.writeString(this.username);
        dest.writeString(this.loyalty);
        dest.writeString(this.positionChanges);
        dest.writeString(this.hrspPlayerId);
        dest.writeString(this.hrspPlayerSpecialImage);
        dest.writeString(this.hrspPlayerResource);
        dest.writeString(this.likes);
        dest.writeString(this.solvid);
        dest.writeString(this.created);
        dest.writeBoolean(this.isCheapest);
    }
}
