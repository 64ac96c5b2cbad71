package app.core;

public class PlayerListItem6 {
}
