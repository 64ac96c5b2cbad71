package app;

public class SbcTopSquadAdItem {
}
