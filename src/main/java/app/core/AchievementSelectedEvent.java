package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the details popup of an achievement.
 */
@Getter
@AllArgsConstructor
public class AchievementSelectedEvent {
    private Achievement achievement;
}
