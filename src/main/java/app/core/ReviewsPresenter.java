package app.core;

public class ReviewsPresenter {


    public void loadReviews(int p0) {
    }
}
