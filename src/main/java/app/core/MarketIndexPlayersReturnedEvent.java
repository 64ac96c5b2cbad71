/*
 * Event carrying market index player data and a type string; Lombok generates the constructor,
 * getters and equality from both fields.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class MarketIndexPlayersReturnedEvent {
    MarketIndexPlayers data;
    String type;

    @Override
    public String toString() {
        return "GetMarketIndexPlayers100ReturnedEvent(data=" + getData() + ", type=" + getType() + ")";
    }
}
