package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The end of a purchase flow; error is set when it failed, the reason being the premium
 * manager's status code.
 */
@Getter
@AllArgsConstructor
public class PurchaseResultEvent {
    private boolean error;
}
