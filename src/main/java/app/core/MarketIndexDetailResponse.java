package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The figures of a market index.
 */
@Getter
public class MarketIndexDetailResponse {
    @SerializedName("data")
    private MarketIndexDetail data;
}
