package app.core;

public class SbcChallengesTabsPresenter {
}
