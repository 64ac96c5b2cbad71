package app.core;

import android.content.Intent;

import com.renvevan.mvp.activity.GlobalActivity;

/**
 * The actions of the comment and review lists: reporting and sharing a comment, and opening a
 * review. reviews tells a review list from a comment list; description is the page the comments
 * belong to, put in front of a shared comment.
 */
public class CommentActions implements ItemClickListener<Object> {

    private final boolean reviews;
    private final String description;

    public CommentActions(boolean reviews) {
        this(reviews, null);
    }

    public CommentActions(boolean reviews, String description) {
        this.reviews = reviews;
        this.description = description;
    }

    @Override
    public void onItemClick(Object item) {
        if (reviews && item instanceof PlayerReview) {
            onReviewClick((PlayerReview) item);
        }
    }

    public void onReviewClick(PlayerReview review) {
        AppServices.register(new ReviewDetailsEvent(review));
    }

    public void reportComment(Comment comment) {
        if (comment instanceof Reply) {
            AppServices.register(new ReportCommentEvent((Reply) comment));
        }
    }

    /**
     * Shares the comment's text, after the page description when there is one.
     */
    public void shareComment(Comment comment) {
        if (comment == null || GlobalActivity.getInstance() == null) {
            return;
        }
        String text = CommentUtils.joinCommentText(comment.getContentParts());
        if (description != null) {
            text = description + "\n" + text;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        GlobalActivity.getInstance().startActivity(Intent.createChooser(intent, null));
    }
}
