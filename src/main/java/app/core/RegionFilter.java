package app.core;

public class RegionFilter {
}
