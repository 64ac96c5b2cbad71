package app.core;

public class SelectPlayerPresenter {
}
