package app.core;

public class PlayerListing {
}
