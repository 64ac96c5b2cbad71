package app.core;

public class SbcChallengesTabsPagerAdapter {
}
