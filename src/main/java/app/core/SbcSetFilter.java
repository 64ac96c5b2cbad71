package app.core;

public class SbcSetFilter {

}
