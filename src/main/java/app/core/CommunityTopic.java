package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("id")
    @Expose
    private String id;

    @Setter
    @SerializedName("title")
    @Expose
    private String title;

    @Setter
    @SerializedName("body")
    @Expose
    private String body;

    @Setter
    @SerializedName("author")
    @Expose
    private UserProfile author;

    @Setter
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("lastActivity")
    @Expose
    private String lastActivity;

    @Setter
    @SerializedName("replyCount")
    @Expose
    private int replyCount;

    @Setter
    @SerializedName("viewCount")
    @Expose
    private int viewCount;

    @SerializedName("up")
    @Expose
    private int likesCount;

    @SerializedName("subscribed")
    @Expose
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
