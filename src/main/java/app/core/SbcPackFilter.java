package app.core;

public class SbcPackFilter {

}
