package app.core;

public class WatchlistFooterItem {
}
