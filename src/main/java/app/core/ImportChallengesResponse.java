package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The SBC challenges the analyser found the user's club can complete.
 */
@Getter
public class ImportChallengesResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("challenges")
    private List<AnalyzedItem> challenges;
}
