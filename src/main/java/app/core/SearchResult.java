package app.core;

public class SearchResult {
}
