package app.core;

public class SpotlightPresenter {
}
