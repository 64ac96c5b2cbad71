package app.core;

public class PlayerInfoRppItem {
}
