package app.core;

public class ObjectivesDetailsPresenter {
}
