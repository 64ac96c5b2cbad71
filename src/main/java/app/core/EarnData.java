package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;

/**
 * What the token store's earn tab shows: the sections of challenges that earn tokens and the
 * user's token state.
 */
@Getter
public class EarnData {

    @SerializedName("sections")
    @Expose
    private List<ChallengeSection> sections;

    @SerializedName("tokenState")
    @Expose
    private TokenState tokenState;

    public EarnData(List<ChallengeSection> sections, TokenState tokenState) {
        this.sections = sections;
        this.tokenState = tokenState;
    }
}
