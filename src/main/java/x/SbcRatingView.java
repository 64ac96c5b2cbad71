package x;

public interface SbcRatingView {

}
