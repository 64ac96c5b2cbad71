package app.core;

public class PlayerTrackerRequirementItem {
}
