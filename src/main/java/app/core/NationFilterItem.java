package app.core;

public class NationFilterItem {
}
