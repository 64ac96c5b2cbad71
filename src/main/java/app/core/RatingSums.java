package app.core;

public class RatingSums {
}
