package x;

public class SbcRatingPresenter {
}
