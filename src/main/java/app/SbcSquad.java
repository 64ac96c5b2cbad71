package app;

public class SbcSquad {
}
