/*
 * Event carrying the URL, graph type, platform and index type for a market index graph request,
 * with a Lombok-generated constructor, getters, equality and toString.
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
public class DoGetMarketIndexGraphEvent {
    private String url;
    private String graphType;
    private String platform;
    private String indexType;
}
