package app.core;

public class SbcRatingCalculatorListItem {
}
