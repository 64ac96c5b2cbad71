package app.core;

public class SquadResponse {
}
