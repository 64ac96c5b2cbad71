package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One page of the imported club's tradepile has arrived.
 */
@Getter
@AllArgsConstructor
public class ClubReturnedEvent {
    private ApiListResponse response;
}
