package app.core;

public class SetFilterItem {
}
