package app.core;

public class TotwPresenter {
}
