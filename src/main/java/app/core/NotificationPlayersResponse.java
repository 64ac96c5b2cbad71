package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The player price alerts of one push subscription.
 */
@Getter
public class NotificationPlayersResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("players")
    @Expose
    private List<NotificationPlayerInfo> players;
}
