package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Marks a weekly objective for the user: "0" open, "1" done, "2" skipped.
 */
@AllArgsConstructor
@Getter
public class WeeklyObjectiveMarkEvent {

    private String token;
    private String objectiveId;
    private String status;
}
