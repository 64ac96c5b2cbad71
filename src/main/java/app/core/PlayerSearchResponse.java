package app.core;

public class PlayerSearchResponse {
}
