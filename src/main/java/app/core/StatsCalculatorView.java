package app.core;

public interface StatsCalculatorView {
}
