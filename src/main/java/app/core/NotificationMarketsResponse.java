/*
 * Gson model of a market alerts response: a success flag and the alert list, each read only
 * because it is marked with Expose.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The market alerts of one push subscription.
 */
@Getter
public class NotificationMarketsResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("markets")
    @Expose
    private List<MarketNotificationInfo> markets;
}
