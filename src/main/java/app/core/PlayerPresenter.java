package app.core;

public class PlayerPresenter {
}
