package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A forum topic of a community hub as the forum lists show it: title and text, author, when it
 * was posted and last active ("yyyy-MM-dd HH:mm:ss"), its replies, views and likes, and
 * whether the user follows it.
 */
@Getter
public class CommunityTopic {

    @Setter
    @JsonName("id")
    @ApiField
    private String id;

    @Setter
    @JsonName("title")
    @ApiField
    private String title;

    @Setter
    @JsonName("body")
    @ApiField
    private String body;

    @Setter
    @JsonName("author")
    @ApiField
    private UserProfile author;

    @Setter
    @JsonName("date")
    @ApiField
    private String date;

    @JsonName("lastActivity")
    @ApiField
    private String lastActivity;

    @Setter
    @JsonName("replyCount")
    @ApiField
    private int replyCount;

    @Setter
    @JsonName("viewCount")
    @ApiField
    private int viewCount;

    @JsonName("up")
    @ApiField
    private int likesCount;

    @JsonName("subscribed")
    @ApiField
    private Boolean joined;

    /** Set while the user's join or leave of the topic is being sent. */
    @Setter
    private transient boolean joinInProgress;

    public Boolean isJoined() {
        return joined;
    }

    public String getTopic() {
        return title;
    }

    public String getContent() {
        return body;
    }

    public String getCreatedAt() {
        return date;
    }

    public int getCommentsCount() {
        return replyCount;
    }
}
