package core;

public class PlayStyleItem {
}
