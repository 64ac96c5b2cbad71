package core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import app.core.AchievementToken;
import app.core.PlayerInformationData;
import app.core.SquadResponse;

/**
 * A Team of the Week squad as loaded: the squad (cards and formation, as any shared squad) with
 * its players, each carrying the position it holds in the squad, and the achievement token the
 * squad may hand out.
 */
@Getter
@Setter
public class TotwData extends SquadResponse {

    @SerializedName("players")
    @Expose
    private List<PlayerInformationData> players;

    @SerializedName("token")
    @Expose
    private AchievementToken token;
}
