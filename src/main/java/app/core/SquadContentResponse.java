package app.core;

public class SquadContentResponse {
}
