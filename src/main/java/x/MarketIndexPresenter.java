package x;

public class MarketIndexPresenter {
}
