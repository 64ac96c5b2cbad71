package app.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The lowest prices of one player (by its resource key) and when they were last checked.
 */
@Getter
public class PriceUpdate {

    @SerializedName("resource_id")
    @Expose
    @Nullable
    private String resourceKey;
    @SerializedName("LCPrice")
    @Expose
    @Nullable
    private String lcPrice;
    @SerializedName("LCPrice2")
    @Expose
    @Nullable
    private String lcPrice2;
    @SerializedName("LCPrice3")
    @Expose
    @Nullable
    private String lcPrice3;
    @SerializedName("updatedon")
    @Expose
    @Nullable
    private String lastChecked;
}
