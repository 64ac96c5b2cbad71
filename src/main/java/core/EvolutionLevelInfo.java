package core;

import java.util.List;

import app.core.EvolutionRequirement;
import app.core.EvolutionReward;

/**
 * A level of an evolution as its summary row shows it: the level's number and upgrades, and the
 * paths the user can pick at this level.
 */
public interface EvolutionLevelInfo {

    int getLevelNumber();

    List<EvolutionReward> getUpgrades();

    List<String> getPathOptions();

    String getSelectedPath();

    void selectPath(String path);

    /** What the level asks of the player to be reached. */
    List<EvolutionRequirement> getChallenges();
}
