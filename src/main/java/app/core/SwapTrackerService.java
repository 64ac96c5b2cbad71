package app.core;

public class SwapTrackerService {
}
