package app.core;

public class SwapTrackerData {
}
