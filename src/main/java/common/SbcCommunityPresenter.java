package common;

public class SbcCommunityPresenter {
}
