package app.core;

public class PriceHistoryResponse {
}
