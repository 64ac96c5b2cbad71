package core;

public class SbcRatingSelection {
}
