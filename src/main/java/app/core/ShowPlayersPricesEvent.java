package app.core;

public class ShowPlayersPricesEvent {
}
