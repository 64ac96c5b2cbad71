package app.core;

public class TierFilter {
}
