package app.core;

public class SbcCoinsFilter {

}
