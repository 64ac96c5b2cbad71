package app.core;

public class ReviewClient {


    public void requestReview() {
    }
}
