package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A forum topic of a community hub: its title, text, author and creation time
 * ("yyyy-MM-dd HH:mm:ss"), how many users commented, who commented last and whose comment is
 * liked most, and the comments it carries (commentsInfo, the comments id).
 */
@Getter
public class ForumTopic {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("body")
    @Expose
    private String content;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("author")
    @Expose
    private Author author;

    @SerializedName("commentersCount")
    @Expose
    private Integer commentersCount;

    @SerializedName("latestComment")
    @Expose
    private UserRef latestComment;

    @SerializedName("mostLiked")
    @Expose
    private UserRef mostLiked;

    @SerializedName("commentsInfo")
    @Expose
    private String commentsInfo;

    @Setter
    @SerializedName("likes")
    @Expose
    private Integer likes;

    @Setter
    @SerializedName("dislikes")
    @Expose
    private Integer dislikes;

    @Getter
    public static class Author {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("avatarUrl")
        @Expose
        private String avatarUrl;

        @SerializedName("avatarBackground")
        @Expose
        private String avatarBackground;
    }

    @Getter
    public static class UserRef {

        @SerializedName("username")
        @Expose
        private String username;

        @SerializedName("createdAt")
        @Expose
        private String createdAt;
    }
}
