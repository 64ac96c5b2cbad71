package app.core;

public class RppFilterItem {
}
