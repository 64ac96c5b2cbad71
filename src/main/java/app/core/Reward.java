package app.core;

public class Reward {
}
