package app.core;

import java.util.List;

import lombok.Getter;

/**
 * This week's objectives and, for a signed-in user, the marks set on them (status "2" completed,
 * "1" in progress, "0" not started).
 */
@Getter
public class WeeklyObjectivesResponse {

    @JsonKey("data")
    @ApiField
    private List<ObjectiveInfo> objectives;

    @JsonKey("marks")
    @ApiField
    private List<Objective> marks;
}
