package app.core;

public class PlayerMiscItem {
}
