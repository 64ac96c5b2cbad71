package app.core;

public class SwapRewardsPresenter {
}
