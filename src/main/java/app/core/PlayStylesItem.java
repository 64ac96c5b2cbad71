package app.core;

public class PlayStylesItem {
}
