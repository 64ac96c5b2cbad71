package app.core;

public class TagPlayerInfo {
}
