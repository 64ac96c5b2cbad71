package app.core;

public class SquadFormationPresenter {
}
