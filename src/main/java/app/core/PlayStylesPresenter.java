package app.core;

public class PlayStylesPresenter {
}
