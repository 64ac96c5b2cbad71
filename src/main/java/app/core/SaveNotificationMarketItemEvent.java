/*
 * Event carrying one market notification; Lombok generates its getter, equals, hashCode and
 * toString.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SaveNotificationMarketItemEvent {
    private MarketNotification market;
}
