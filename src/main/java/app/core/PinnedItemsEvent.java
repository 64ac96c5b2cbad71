package app.core;

public class PinnedItemsEvent {
}
