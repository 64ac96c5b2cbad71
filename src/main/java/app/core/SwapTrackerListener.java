package app.core;

public class SwapTrackerListener {
}
