package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReplyItem {

    private CommentData replyData;
    private boolean isCompactLayout;
    private int replyIndent;
    private boolean allowGrandRepliesFromItem;
    private int value4;

    private boolean isNew;

    public ReplyItem(CommentData replyData, boolean isCompactLayout, int replyIndent, boolean allowGrandRepliesFromItem, int value4) {
        this.replyData = replyData;
        this.isCompactLayout = isCompactLayout;
        this.replyIndent = replyIndent;
        this.allowGrandRepliesFromItem = allowGrandRepliesFromItem;
        this.value4 = value4;
    }
}
