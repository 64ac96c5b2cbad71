package app.core;

public class PlayerCommentsReviewsItem {
}
