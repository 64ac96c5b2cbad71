package app.core;

public class SimilarPresenter {
}
