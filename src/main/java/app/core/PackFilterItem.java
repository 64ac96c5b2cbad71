package app.core;

public class PackFilterItem {
}
