package app.core;

public class PlayerLatestSalesTopItem {
}
