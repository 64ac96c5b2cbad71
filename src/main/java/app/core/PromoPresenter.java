package app.core;

public class PromoPresenter {
}
