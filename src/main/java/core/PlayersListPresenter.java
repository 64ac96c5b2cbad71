package core;

public class PlayersListPresenter {
}
