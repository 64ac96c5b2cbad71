package app.core;

public class PurchaseItem {
}
