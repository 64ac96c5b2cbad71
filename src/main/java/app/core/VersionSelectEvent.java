package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the card version picker; the value is the card rating the versions are listed for.
 */
@Getter
@AllArgsConstructor
public class VersionSelectEvent {
    private int listener;
}
