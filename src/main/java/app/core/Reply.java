package app.core;

import java.util.List;

/** A comment of a thread, as the comments service loads it; a top-level comment is one too. */
public class Reply extends Comment {

    public Reply(int id, int threadId, PageType type, AuthorInfo author, long createdAt,
                 List<CommentPart> contentParts, boolean pinned, int votes, int replyCount) {
        super(id, threadId, type, author, createdAt, contentParts, pinned, votes, replyCount);
    }

    public int getCommentId() {
        return getId();
    }
}
