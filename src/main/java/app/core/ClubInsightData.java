package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.ClubImportEvent;
import lombok.Getter;

/**
 * One insight about the imported club: a title and description, the figure it is about (a text,
 * a rating or a coin amount) and the club player concerned. Tapping it opens that player's
 * spotlight.
 */
@Getter
public class ClubInsightData implements ItemClick, ClubImportEvent {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private List<TextPart> description;
    @SerializedName("stat_title")
    private String statTitle;
    @SerializedName("stat_value")
    private StatValue statValue;
    @SerializedName("player")
    private ClubPlayerInfo playerData;

    @Override
    public ClubPlayerInfo getData() {
        return playerData;
    }

    @Override
    public ClubPlayerInfo getClub() {
        return playerData;
    }
}
