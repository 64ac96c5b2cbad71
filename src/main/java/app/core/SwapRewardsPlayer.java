package app.core;

public class SwapRewardsPlayer {

}
