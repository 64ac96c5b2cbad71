package app.core;

public class PlayerInfoItem {
}
