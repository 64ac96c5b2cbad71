package app.core;

public class UserRankingsPagerAdapter {
}
