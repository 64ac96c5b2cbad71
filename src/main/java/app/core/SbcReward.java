package app.core;

public class SbcReward {
}
