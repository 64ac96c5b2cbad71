package app.core;

public class PlayerObjectivesPresenter {
}
