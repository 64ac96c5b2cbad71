package app.core;

public class PositionPresenter {
}
