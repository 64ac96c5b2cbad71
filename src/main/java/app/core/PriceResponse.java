package app.core;

public class PriceResponse {
}
