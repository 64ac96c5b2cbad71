package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * An objective group of the objectives answer: its set info (id, name, category) and its
 * objectives.
 */
@Getter
public class SbcGroup {

    @SerializedName("setInfo")
    @Expose
    private SetInfo setInfo;

    @SerializedName("challenges")
    @Expose
    private List<SbcChallenge> challenges;

    @Getter
    public static class SetInfo {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("category")
        @Expose
        private String category;
    }
}
