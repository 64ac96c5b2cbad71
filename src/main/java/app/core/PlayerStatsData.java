package app.core;

public class PlayerStatsData {
}
