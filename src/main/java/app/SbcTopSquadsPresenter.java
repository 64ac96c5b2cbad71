package app;

public class SbcTopSquadsPresenter {
}
