package app.core;

public class PlayerMainInfoPresenter {
}
