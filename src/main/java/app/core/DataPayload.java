package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of a community forum: its topics, and the forum's limits for a new topic (title and
 * body lengths, and the seconds to wait between two topics).
 */
@Getter
public class DataPayload {

    @SerializedName("topics")
    @Expose
    private List<CommunityTopic> topics;

    @SerializedName("minTitleLength")
    @Expose
    private String minTitleLength;

    @SerializedName("maxTitleLength")
    @Expose
    private String maxTitleLength;

    @SerializedName("minBodyLength")
    @Expose
    private String minBodyLength;

    @SerializedName("maxBodyLength")
    @Expose
    private String maxBodyLength;

    @SerializedName("publishCooldown")
    @Expose
    private String publishCooldown;
}
