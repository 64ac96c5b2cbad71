package core;

public class SortFieldTracker {
}
