package app.core;

public class PlayerLinksItem {
}
