package app.core;

public class PlayerRowItem {
}
