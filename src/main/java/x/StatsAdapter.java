package x;

public class StatsAdapter {
}
