package app.core;

public class PlayerPriceListItem {
}
