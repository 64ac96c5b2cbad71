package app.core;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the community squads at url for the app version, narrowed by the filter map; resultId
 * tells the requester which screen the answer is for.
 */
@Getter
@AllArgsConstructor
public class CommunitySquadsRequestEvent {
    private String url;
    private String version;
    private Map<String, String> filters;
    private int resultId;
}
