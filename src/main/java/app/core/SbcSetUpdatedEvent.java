package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A favourite change of an SBC set was answered; success tells whether the server took it.
 */
@Getter
@AllArgsConstructor
public class SbcSetUpdatedEvent {
    private boolean success;
}
