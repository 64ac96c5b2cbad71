package core;

public interface PlayersListView {
}
