package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The SBC filter lists loaded for GetSbcFiltersEvent.
 */
@Getter
@AllArgsConstructor
public class SbcFiltersReturnedEvent {
    private SbcFiltersResponse response;
}
