package app.core;

public class ViewPresenter {
}
