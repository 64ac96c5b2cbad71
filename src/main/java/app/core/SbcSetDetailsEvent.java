package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler for the details popup of an SBC set, with the set's total price, the
 * price left to complete and the price spent so far, as text.
 */
@Getter
@AllArgsConstructor
public class SbcSetDetailsEvent {
    private SbcSetResponse set;
    private String total;
    private String left;
    private String completed;
}
