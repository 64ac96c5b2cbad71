package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the details popup of a subscription plan (e.g. "no-ads-plus-monthly").
 */
@Getter
@AllArgsConstructor
public class SubscriptionDetailsEvent {
    private String subscription;
}
