package app.core;

public class SearchPlayersRequest {
}
