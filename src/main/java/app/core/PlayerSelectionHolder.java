package app.core;

public class PlayerSelectionHolder {
}
