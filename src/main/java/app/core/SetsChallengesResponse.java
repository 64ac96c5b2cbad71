/*
 * Gson model for a response with two SbcNotification lists, read from "sets" and "challenges";
 * each getter returns null when its key is missing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SetsChallengesResponse {

    @SerializedName("sets")
    @Expose
    private List<SbcNotification> sets;

    @SerializedName("challenges")
    @Expose
    private List<SbcNotification> challenges;

    public List<SbcNotification> getChallenges() {
        return challenges;
    }


    public List<SbcNotification> getSets() {
        return sets;
    }
}
