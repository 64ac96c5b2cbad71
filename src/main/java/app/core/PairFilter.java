package app.core;

public class PairFilter {

}
