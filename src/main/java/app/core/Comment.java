package app.core;

import java.util.List;

import lombok.Getter;

/**
 * One comment of a comments page, as the comments service maps it: its ids (the thread it belongs
 * to and the page type that thread lives on), its author and its text parts.
 */
@Getter
public class Comment {

    private final int id;
    private final int threadId;
    private final PageType type;
    private final AuthorInfo author;
    private final long createdAt;
    private final List<CommentItem2> contentParts;
    private final boolean pinned;
    private final int votes;
    private final int replyCount;

    public Comment(int id, int threadId, PageType type, AuthorInfo author, long createdAt,
                   List<CommentItem2> contentParts, boolean pinned, int votes, int replyCount) {
        this.id = id;
        this.threadId = threadId;
        this.type = type;
        this.author = author;
        this.createdAt = createdAt;
        this.contentParts = contentParts;
        this.pinned = pinned;
        this.votes = votes;
        this.replyCount = replyCount;
    }

    /**
     * The author as a user; comments are always written by a signed-in user.
     */
    public AuthorInfo getUser() {
        return author;
    }
}
