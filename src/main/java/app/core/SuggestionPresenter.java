package app.core;

public class SuggestionPresenter {
}
