package app.core;

public class PlayerReward {
}
