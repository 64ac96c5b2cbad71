package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A comment row of the comment lists. New rows are highlighted once; interactive rows take votes
 * and replies.
 */
@Getter
@Setter
public class CommentItem implements Countable {

    private final CommentData data;
    private boolean highlighted;
    private boolean interactive;
    private boolean selected;
    private boolean isNew;
    private boolean verticalLineFixed;
    /** The topic screen the row belongs to, when the comments are a forum topic's. */
    private CommunityTopicDetailsView view;

    public CommentItem(CommentData data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return R.layout.item_comment;
    }

    public CommentData getCommentData() {
        return data;
    }

    public Comment getComment() {
        return data != null ? data.getComment() : null;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean canReply() {
        return interactive;
    }

    /**
     * The last row of a list has no bottom margin; a selected row keeps its own spacing.
     */
    public boolean hasBottomMargin() {
        return !selected;
    }
}
