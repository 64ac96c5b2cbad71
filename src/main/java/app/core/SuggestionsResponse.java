package app.core;

public class SuggestionsResponse {
}
