/*
 * Holds an SBC set's display values, all as strings: icon, name, challenge count, per-platform
 * prices and end date.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetInfo {

    private String icon;
    private String name;
    private String challengesCount;
    private String setId;
    private String pricePs;
    private String priceXbox;
    private String pricePc;
    private String endDate;
}
