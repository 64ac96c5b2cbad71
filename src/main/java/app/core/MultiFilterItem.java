package app.core;

public class MultiFilterItem {
}
