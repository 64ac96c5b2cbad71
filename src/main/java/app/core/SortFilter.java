package app.core;

public class SortFilter {
}
