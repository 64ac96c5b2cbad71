package app.core;

public class SwapPlayersPresenter {
}
