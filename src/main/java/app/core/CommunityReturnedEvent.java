package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The community evolutions the SBC community request returned.
 */
@Getter
@AllArgsConstructor
public class CommunityReturnedEvent {
    private CommunityResponse.Data data;
}
