package app.core;

public class PlayerLatestSalesBottomItem {
}
