package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A forum topic of a community hub: its title, text, author and creation time
 * ("yyyy-MM-dd HH:mm:ss"), how many users commented, who commented last and whose comment is
 * liked most, and the comments it carries (commentsInfo, the comments id).
 */
@Getter
public class ForumTopic {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("title")
    @ApiField
    private String title;

    @JsonName("body")
    @ApiField
    private String content;

    @JsonName("createdAt")
    @ApiField
    private String createdAt;

    @JsonName("author")
    @ApiField
    private Author author;

    @JsonName("commentersCount")
    @ApiField
    private Integer commentersCount;

    @JsonName("latestComment")
    @ApiField
    private UserRef latestComment;

    @JsonName("mostLiked")
    @ApiField
    private UserRef mostLiked;

    @JsonName("commentsInfo")
    @ApiField
    private String commentsInfo;

    @Setter
    @JsonName("likes")
    @ApiField
    private Integer likes;

    @Setter
    @JsonName("dislikes")
    @ApiField
    private Integer dislikes;

    @Getter
    public static class Author {

        @JsonName("name")
        @ApiField
        private String name;

        @JsonName("avatarUrl")
        @ApiField
        private String avatarUrl;

        @JsonName("avatarBackground")
        @ApiField
        private String avatarBackground;
    }

    @Getter
    public static class UserRef {

        @JsonName("username")
        @ApiField
        private String username;

        @JsonName("createdAt")
        @ApiField
        private String createdAt;
    }
}
