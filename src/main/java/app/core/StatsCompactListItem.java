package app.core;

public class StatsCompactListItem {

}
