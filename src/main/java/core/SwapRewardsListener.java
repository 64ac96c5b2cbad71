package core;

public class SwapRewardsListener {
}
