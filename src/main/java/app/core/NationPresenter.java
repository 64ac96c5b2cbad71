package app.core;

public class NationPresenter {
}
