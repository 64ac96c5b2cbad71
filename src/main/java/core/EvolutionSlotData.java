package core;

import java.util.List;

import com.google.gson.annotations.Expose;
import app.core.EvolutionReward;
import app.core.EvolutionRequirement;
import com.google.gson.annotations.SerializedName;

/**
 * One level (slot) of an evolution: its number and name and the upgrades it gives, with the
 * path options of the level and the path the user is on (pathwayChar, one letter of the
 * evolution's pathway).
 */
public class EvolutionSlotData implements EvolutionLevelInfo {

    @SerializedName("levelNumber")
    @Expose
    private int levelNumber;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("upgrades")
    @Expose
    private List<EvolutionReward> rewards;

    @SerializedName("requirements")
    @Expose
    private List<EvolutionRequirement> challenges;

    private List<String> pathwayOptions;
    private String pathwayChar;

    @Override
    public int getLevelNumber() {
        return levelNumber;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<EvolutionReward> getUpgrades() {
        return rewards;
    }

    public void setRewards(List<EvolutionReward> rewards) {
        this.rewards = rewards;
    }

    public void setPathwayOptions(List<String> pathwayOptions) {
        this.pathwayOptions = pathwayOptions;
    }

    public void setPathwayChar(String pathwayChar) {
        this.pathwayChar = pathwayChar;
    }

    @Override
    public List<EvolutionRequirement> getChallenges() {
        return challenges;
    }

    @Override
    public List<String> getPathOptions() {
        return pathwayOptions;
    }

    @Override
    public String getSelectedPath() {
        return pathwayChar;
    }

    @Override
    public void selectPath(String path) {
        this.pathwayChar = path;
    }
}
