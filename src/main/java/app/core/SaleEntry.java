package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One live sale: when (seconds since the epoch) and for how much.
 */
@Getter
@Setter
public class SaleEntry {

    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    @SerializedName("price")
    @Expose
    private int price;
}
