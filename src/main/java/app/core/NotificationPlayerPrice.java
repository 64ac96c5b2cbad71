package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Immutable holder; equality and hash cover both id and price.
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class NotificationPlayerPrice {

    private String id;
    private String price;

}
