package app.core;

public class TagSuggestionItem {
}
