package app.core;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A comment as the comment lists show it: the comment (or reply), the replies loaded under it,
 * and whether its replies are expanded. A thread is a top-level comment of a page.
 */
@Getter
public class CommentData {

    private final Comment comment;
    private final boolean thread;
    private String cardId;
    private final List<CommentData> replies = new ArrayList<>();
    @Setter
    private boolean expanded;
    private boolean keepExpanded;
    private boolean ad;
    /** The score a vote answered with; until then the comment's own. */
    @Setter
    private Integer votes;

    public CommentData(Comment comment) {
        this.comment = comment;
        this.thread = !(comment instanceof Reply);
    }

    /**
     * A comment just posted from the card page; its replies stay expanded.
     */
    public static CommentData of(Reply reply, String cardId) {
        CommentData data = new CommentData(reply);
        data.cardId = cardId;
        data.keepExpanded = true;
        return data;
    }

    /**
     * One entry per comment of the page, in the page's order.
     */
    public static List<CommentData> fromPage(Page page) {
        List<CommentData> list = new ArrayList<>();
        if (page == null || page.getComments() == null) {
            return list;
        }
        for (Comment comment : page.getComments()) {
            list.add(new CommentData(comment));
        }
        return list;
    }

    /**
     * One entry per reply, in the order loaded.
     */
    public static List<CommentData> fromReplies(List<? extends Reply> list) {
        List<CommentData> data = new ArrayList<>();
        if (list != null) {
            for (Reply reply : list) {
                data.add(new CommentData(reply));
            }
        }
        return data;
    }

    public Reply getReply() {
        return comment instanceof Reply ? (Reply) comment : null;
    }

    public List<CommentPart> getText() {
        return comment != null ? comment.getContentParts() : null;
    }

    public int getVotes() {
        if (votes != null) {
            return votes;
        }
        return comment != null ? comment.getVotes() : 0;
    }

    /**
     * Replies the server counts for this comment, loaded or not.
     */
    public int getTotalReplies() {
        return comment != null ? comment.getReplyCount() : 0;
    }

    public int getReplyCount() {
        return getTotalReplies();
    }

    public boolean isAllRepliesLoaded() {
        return replies.size() >= getTotalReplies();
    }

    public void setReplies(List<CommentData> list) {
        replies.clear();
        if (list != null) {
            replies.addAll(list);
        }
    }

    public void addReply(Reply reply) {
        replies.add(new CommentData(reply));
    }
}
