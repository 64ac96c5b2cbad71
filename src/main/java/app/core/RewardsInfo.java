package app.core;

public class RewardsInfo {
}
