package app.core;

public class SuggestionItem {
}
