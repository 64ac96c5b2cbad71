package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A page of a community forum: its topics, and the forum's limits for a new topic (title and
 * body lengths, and the seconds to wait between two topics).
 */
@Getter
public class DataPayload {

    @JsonName("topics")
    @ApiField
    private List<CommunityTopic> topics;

    @JsonName("minTitleLength")
    @ApiField
    private String minTitleLength;

    @JsonName("maxTitleLength")
    @ApiField
    private String maxTitleLength;

    @JsonName("minBodyLength")
    @ApiField
    private String minBodyLength;

    @JsonName("maxBodyLength")
    @ApiField
    private String maxBodyLength;

    @JsonName("publishCooldown")
    @ApiField
    private String publishCooldown;
}
