package x;

import app.core.LoyaltyToggleEvent;

/**
 * The squad menu's loyalty button: the pitch switches the loyalty of its players.
 */
public class LoyaltyClickedEvent extends LoyaltyToggleEvent {
}
