package app;

public class SbcTopSquadsListener {
}
