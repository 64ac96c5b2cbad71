package app.core;

public class TimeFilter {
}
