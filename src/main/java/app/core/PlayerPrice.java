package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's price on the current platform: the three lowest listed prices, the price range
 * and when they were updated. price holds a single known price, e.g. "0" for none.
 */
@Getter
@Setter
public class PlayerPrice implements Parcelable {

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("lc_price")
    @Expose
    private String lcPrice;

    @SerializedName("lc_price2")
    @Expose
    private String lcPrice2;

    @SerializedName("lc_price3")
    @Expose
    private String lcPrice3;

    @SerializedName("price_range")
    @Expose
    private String priceRange;

    @SerializedName("updated_on")
    @Expose
    private String updatedOn;

    public PlayerPrice() {
    }

    protected PlayerPrice(Parcel in) {
        price = in.readString();
        lcPrice = in.readString();
        lcPrice2 = in.readString();
        lcPrice3 = in.readString();
        priceRange = in.readString();
        updatedOn = in.readString();
    }

    /**
     * The price to count with: the single price when set, else the lowest listed one.
     */
    public String getValue() {
        return price == null || ("0".equals(price) && lcPrice != null) ? lcPrice : price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(lcPrice);
        dest.writeString(lcPrice2);
        dest.writeString(lcPrice3);
        dest.writeString(priceRange);
        dest.writeString(updatedOn);
    }

    public static final Creator<PlayerPrice> CREATOR = new Creator<PlayerPrice>() {
        @Override
        public PlayerPrice createFromParcel(Parcel source) {
            return new PlayerPrice(source);
        }

        @Override
        public PlayerPrice[] newArray(int size) {
            return new PlayerPrice[size];
        }
    };
}
