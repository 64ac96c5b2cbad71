package app.core;

public class PlayerLatestSalesItem {
}
