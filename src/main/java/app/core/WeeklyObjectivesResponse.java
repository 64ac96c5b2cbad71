package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * This week's objectives and, for a signed-in user, the marks set on them (status "2" completed,
 * "1" in progress, "0" not started).
 */
@Getter
public class WeeklyObjectivesResponse {

    @SerializedName("data")
    @Expose
    private List<ObjectiveInfo> objectives;

    @SerializedName("marks")
    @Expose
    private List<Objective> marks;
}
