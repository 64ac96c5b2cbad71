package app.core;

public class SbcRatingListItem {
}
