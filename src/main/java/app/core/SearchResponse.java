package app.core;

public class SearchResponse {
}
