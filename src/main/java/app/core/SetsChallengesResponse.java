package app.core;

import java.util.List;

/**
 * Sets and challenges share the SbcNotification type, and either getter may return null.
 */
public class SetsChallengesResponse {

    @jpb("sets")
    @ApiField
    private List<SbcNotification> sets;

    @jpb("challenges")
    @ApiField
    private List<SbcNotification> challenges;

    public List<SbcNotification> getChallenges() {
        return challenges;
    }


    public List<SbcNotification> getSets() {
        return sets;
    }
}
