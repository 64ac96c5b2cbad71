/*
 * Event carrying url, type and platform; Lombok generates the constructor in that order, getters,
 * toString, equals and hashCode.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@ToString
@Getter
@EqualsAndHashCode
public class DoGetMarketIndexPlayers100Event {
    private String url;
    private String type;
    private String platform;
}
