package app.core;

public class SbcTopSquadItem {
}
