package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card version picked in the cheapest version picker.
 */
@Getter
@AllArgsConstructor
public class VersionSelectedEvent {
    private PlayerItem profile;
}
