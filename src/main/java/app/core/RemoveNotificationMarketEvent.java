/*
 * Event carrying one MarketNotification, with Lombok getter, equality, toString and constructor.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class RemoveNotificationMarketEvent {
    private MarketNotification market;
}
