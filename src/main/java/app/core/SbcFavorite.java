package app.core;

public class SbcFavorite {
}
