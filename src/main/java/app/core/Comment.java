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
    private final List<CommentPart> contentParts;
    private final boolean pinned;
    private final int votes;
    private final int replyCount;

    public Comment(int id, int threadId, PageType type, AuthorInfo author, long createdAt,
                   List<CommentPart> contentParts, boolean pinned, int votes, int replyCount) {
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
     * The key of one comment: the year its page belongs to, the page type and the comment's id,
     * enough to load it with its thread; it carries no content.
     */
    public Comment(String year, PageType type, String id) {
        this(ViewUtils3.toIntOrZero(id), ViewUtils3.parseYear(year), type, null, 0, null, false, 0, 0);
    }

    /**
     * The author as a user; comments are always written by a signed-in user.
     */
    public AuthorInfo getUser() {
        return author;
    }
}
