package app.core;

public class PlayersListFourthItem {
}
