package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The objectives of a swap objective group, each naming the player resource it rewards.
 */
@Getter
public class ObjectiveGroup extends BackgroundStyle {

    @SerializedName("objectives")
    @Expose
    private List<ObjectiveDetail> objectives;

    // The group as a home feed gallery shows it: its title and its content (a loan objective or
    // an image).
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private Object content;

    /**
     * The objective that rewards the player resource; null when none does.
     */
    public ObjectiveDetail findObjective(String playerResource) {
        if (objectives == null || playerResource == null) {
            return null;
        }
        for (ObjectiveDetail objective : objectives) {
            if (playerResource.equals(objective.getResource())) {
                return objective;
            }
        }
        return null;
    }
}
