package app.core;

public class ManagerPricesItem {
}
