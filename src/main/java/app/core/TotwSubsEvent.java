package app.core;

import core.TotwData;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the substitutes popup of a TOTW squad.
 */
@Getter
@AllArgsConstructor
public class TotwSubsEvent {
    private TotwData squad;
}
