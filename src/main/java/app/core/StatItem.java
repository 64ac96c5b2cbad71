package app.core;

public class StatItem {
}
