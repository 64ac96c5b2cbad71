package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * This week's objectives were loaded, each tagged with the user's mark.
 */
@Getter
@AllArgsConstructor
public class WeeklyObjectivesLoadedEvent {
    private List<ObjectiveInfo> objectives;
}
