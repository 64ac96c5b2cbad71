package app.core;

public class PlayerInfoStatsItem {
}
