package app.core;

public class PlayerStatsResponse {
}
