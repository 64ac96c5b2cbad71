/*
 * Event that carries a URL, platform, filter map and page number for loading community squads.
 * Lombok adds getters, equals, hashCode and toString. The filters map is stored as passed, without
 * a copy.
 */
package app.core;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DoGetCommunitySquadsEvent {
    private String url;
    private final String platform;
    private Map<String, String> filters;
    private final int page;

    public DoGetCommunitySquadsEvent(String url, String platform, Map<String, String> filters, int page) {
        this.url = url;
        this.platform = platform;
        this.filters = filters;
        this.page = page;
    }
}
