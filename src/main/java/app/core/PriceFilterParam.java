package app.core;

public class PriceFilterParam {
}
