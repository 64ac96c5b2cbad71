package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks SbcSetsRequestHandler for the SBC sets of an id.
 */
@Getter
@AllArgsConstructor
public class SbcSetsRequestEvent {
    private final String id;
}
