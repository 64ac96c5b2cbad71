package app.core;

public class TrackerFixture {
}
