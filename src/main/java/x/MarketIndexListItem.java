package x;

public class MarketIndexListItem {
}
