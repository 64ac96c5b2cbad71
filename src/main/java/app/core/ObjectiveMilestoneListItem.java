package app.core;

public class ObjectiveMilestoneListItem {
}
