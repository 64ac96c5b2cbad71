package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A reply row under a comment: one nesting level deeper than its parent (value4), drawn with the
 * reply layout and the parent's indent. It takes replies only when its parent allows grand
 * replies.
 */
@Getter
@Setter
public class ReplyItem extends CommentItem {

    private boolean isCompactLayout;
    private int replyIndent;
    private boolean allowGrandRepliesFromItem;
    private int value4;

    public ReplyItem(CommentData replyData, boolean isCompactLayout, int replyIndent, boolean allowGrandRepliesFromItem, int value4) {
        super(replyData);
        this.isCompactLayout = isCompactLayout;
        this.replyIndent = replyIndent;
        this.allowGrandRepliesFromItem = allowGrandRepliesFromItem;
        this.value4 = value4;
        setInteractive(allowGrandRepliesFromItem);
    }

    @Override
    public int getCount() {
        return R.layout.item_reply;
    }

    public CommentData getReplyData() {
        return getData();
    }

    public int getIndent() {
        return replyIndent;
    }

    public int getNestingLevel() {
        return value4;
    }
}
