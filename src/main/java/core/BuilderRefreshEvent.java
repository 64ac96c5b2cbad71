package core;

/**
 * A pitch card's pedestal was tapped: the builder screen refreshes what it shows for the squad.
 */
public class BuilderRefreshEvent {
}
