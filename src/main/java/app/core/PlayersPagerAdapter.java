package app.core;

public class PlayersPagerAdapter {
}
