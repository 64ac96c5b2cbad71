package app.core;

public class NoDataListItem {
}
