package app.core;

public class PlayersListResponse {
}
