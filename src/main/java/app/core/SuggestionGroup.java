package app.core;

public class SuggestionGroup {
}
