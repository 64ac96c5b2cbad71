package app.core;

public class SearchPlayerItem {
}
