package app.core;

public class SearchTabsAdapter {
}
