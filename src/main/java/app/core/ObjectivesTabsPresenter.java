package app.core;

public class ObjectivesTabsPresenter {
}
