package app.core;

public class PlayerPromoItem {
}
