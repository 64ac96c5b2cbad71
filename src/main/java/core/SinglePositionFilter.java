package core;

public class SinglePositionFilter {
}
