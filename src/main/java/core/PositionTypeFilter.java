package core;

public class PositionTypeFilter {
}
