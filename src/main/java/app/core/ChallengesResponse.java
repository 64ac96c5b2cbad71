package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;

/**
 * The challenges of an SBC set; the completed-challenges call fills data instead, a JSON object as
 * text keyed by set id, each set an object of completed challenge ids.
 */
@Getter
public class ChallengesResponse {

    @SerializedName("challenges")
    @Expose
    private List<ChallengeData> challenges;

    @SerializedName("data")
    @Expose
    private String data;
}
