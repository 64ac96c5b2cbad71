package app.core;

public class SearchTabsPresenter {
}
