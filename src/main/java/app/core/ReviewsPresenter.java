package app.core;

public class ReviewsPresenter {
}
