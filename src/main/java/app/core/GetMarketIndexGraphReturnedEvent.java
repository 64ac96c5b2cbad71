/*
 * Event carrying market index graph data together with a graph mode string.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GetMarketIndexGraphReturnedEvent {
    MarketIndexGraph data;
    String graphMode;
}
