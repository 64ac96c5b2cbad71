package app.core;

public class PlayerInfoRppPresenter {
}
