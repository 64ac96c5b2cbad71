package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A page of community hubs, under "data".
 */
@Getter
public class BaseValueResponse {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("hubs")
        @ApiField
        private List<CommunityHubItem> hubs;
    }
}
