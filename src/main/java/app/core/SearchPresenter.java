package app.core;

public class SearchPresenter {
}
