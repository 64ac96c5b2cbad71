package core;

public class TextReward {
}
