package app.core;

public class TokenStorePagerAdapter {
}
