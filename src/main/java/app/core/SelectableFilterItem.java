package app.core;

public class SelectableFilterItem {
}
