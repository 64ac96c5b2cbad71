package app.core;

import com.renvevan.R;


/**
 * The header row of a comments list: the comments it heads and the presenter its buttons call
 * (a page presenter, or a topic presenter when the comments belong to a forum topic).
 */
public class CommentsHeaderItem implements Countable {

    private final Object owner;

    private final String commentsId;

    @Override
    public int getCount() {
        return R.layout.item_comments_header;
    }

    public CommentsHeaderItem(CommentsHeaderCallback presenter, String commentsId) {
        this.owner = presenter;
        this.commentsId = commentsId;
    }

    public CommentsHeaderItem(PlayerCommentsPresenter presenter, String commentsId) {
        this.owner = presenter;
        this.commentsId = commentsId;
    }

    /**
     * The presenter the header's confirm and cancel go to; null for a page presenter, whose
     * header only shows the count.
     */
    public String getCommentsId() {
        return commentsId;
    }

    public CommentsHeaderCallback getPresenter() {
        return owner instanceof CommentsHeaderCallback ? (CommentsHeaderCallback) owner : null;
    }
}
