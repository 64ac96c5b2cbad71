package app.core;

public class PackReward {
}
