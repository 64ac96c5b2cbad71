package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to show the karma dialog for this karma value.
 */
@Getter
@AllArgsConstructor
public class ProfileKarmaEvent {
    private int karma;
}
