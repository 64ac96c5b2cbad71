package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Offers to set up tactics for the squad just saved.
 */
@Getter
@AllArgsConstructor
public class TacticsNudgeEvent {
    private DialogEventHandler.MessageCallback listener;
}
