package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The price a player alert's player had when the alerts list was last shown, by alert id.
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class PlayerPriceNotification {

    private String id;
    private String price;
}
