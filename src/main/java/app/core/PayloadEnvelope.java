package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The objectives answer: the objective groups (items), the challenge groups (groups) and the tabs
 * of the objectives screen (categories), under "data".
 */
@Getter
@Setter
public class PayloadEnvelope {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {
        @SerializedName("items")
        @Expose
        private List<SbcGroup> items;

        @SerializedName("groups")
        @Expose
        private List<ChallengeGroup> groups;

        @SerializedName("categories")
        @Expose
        private List<ObjectivesCategory> categories;
    }
}
