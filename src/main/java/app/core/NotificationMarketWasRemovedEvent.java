/*
 * Carries the updated market list and the removed market; Lombok generates getters, equals,
 * hashCode, toString and an all-fields constructor.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class NotificationMarketWasRemovedEvent {
    private List<MarketNotification> newMarkets;
    private MarketNotification removedMarket;
}
