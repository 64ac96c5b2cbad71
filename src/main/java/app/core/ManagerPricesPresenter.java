package app.core;

public class ManagerPricesPresenter {
}
