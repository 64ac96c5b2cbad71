package app.core;

public class ObjectivesTabsPagerAdapter {
}
