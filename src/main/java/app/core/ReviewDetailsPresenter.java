package app.core;

public class ReviewDetailsPresenter {
}
