package app.core;

public class StatsGaugeListItem {
}
